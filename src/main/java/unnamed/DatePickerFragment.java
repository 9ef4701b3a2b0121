/*
 * Shows a picker fragment whose list is driven by a CalendarAdapter and passes the chosen date to
 * the hosting activity. initViews attaches a vertical LinearLayoutManager and the adapter, scrolls
 * to the current month, sets the title, and binds the back, show-month and ready buttons.
 * onReadyClicked reads the adapter's selected date, casts the host activity to
 * DateSelectionListener, reports the date and then navigates back. Any host activity must
 * implement that interface.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

import org.joda.time.DateTime;

public class DatePickerFragment extends BaseFragment {

    /**
     * Created in initViews; the ready and show-month listeners read it later, so they work only
     * after initViews has run.
     */
    public CalendarAdapter adapter;

    @Override
    public int provideLayoutResId() {
        return R.layout.hasty_medicine_editor_date_picker_layout;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        RecyclerView recyclerView = getRootView().findViewById(R.id.dateRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CalendarAdapter(this);
        recyclerView.setAdapter(adapter);
        // Called after setAdapter so the adapter is already attached to the list when it scrolls.
        adapter.scrollToCurrentMonth();
        TextView titleTextView = getRootView().findViewById(R.id.titleTextView);
        titleTextView.setText(getContext().getString(R.string.add_date_appointment));

        getRootView().findViewById(R.id.backImageButton).setOnClickListener(v -> getNavigator().goBack());
        getRootView().findViewById(R.id.showSelectedMonthImageView).setOnClickListener(v -> adapter.scrollToCurrentMonth());
        getRootView().findViewById(R.id.readyButton).setOnClickListener(v -> onReadyClicked());
    }

    @Override
    public boolean shouldHandleBack() {
        getNavigator().goBack();
        // Navigation is done here directly; what false means to the caller is decided by
        // BaseFragment.
        return false;
    }

    public final void onReadyClicked() {
        DateTime time = adapter.getSelectedDate();
        // Throws ClassCastException if the host activity does not implement DateSelectionListener.
        DateSelectionListener listener = (DateSelectionListener) getActivity();
        // The host gets the date before this fragment goes back, while the fragment is still
        // attached.
        listener.onDateSelected(time);
        getNavigator().goBack();
    }

    @Override
    public void initDbHelper(Database db) {
    }

    /**
     * Implemented by the host activity to receive the chosen DateTime.
     */
    public interface DateSelectionListener {
        void onDateSelected(DateTime dateTime);
    }
}
