/*
 * Backs the day strip. Position n is DateLimits.minDate plus n days, and the count is the whole
 * days between minDate and maxDate. selectDate stores the day, redraws every cell and informs the
 * listener. Each cell's tap passes the stored recyclerView, which stays null until bind runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;

import velbetra.pillstime.R;

/**
 * The day strip of the timetable: one cell per day from DateLimits.minDate, and the selected day.
 */
public final class DateProvider extends RecyclerView.Adapter<DayViewHolder> {
    public HostActivity activity;
    public DateTime selectedDate = DateTime.now();
    public DateBinder<DateTime> selectionListener;
    public RecyclerView recyclerView;

    public DateProvider(HostActivity activity) {
        this.activity = activity;
    }

    public DateTime getSelectedDate() {
        return selectedDate;
    }

    public void setSelectionListener(DateBinder<DateTime> listener) {
        this.selectionListener = listener;
    }

    /**
     * Keeps the strip and reports the selected day to the listener, so the list shows it.
     */
    public void bind(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        selectDate(recyclerView, selectedDate);
    }

    public void selectDate(RecyclerView recyclerView, DateTime date) {
        selectedDate = date;
        // Redraws every cell, since both the old and the new selected cell change background.
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.bind(recyclerView, date);
        }
    }

    public final DateTime getDate(int position) {
        return DateLimits.minDate.plusDays(position);
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.schedule_day_item, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        DateTime date = getDate(position);
        holder.getShortNameText().setText(date.dayOfWeek().getAsShortText(Locale.getDefault()));
        holder.getDayNumberText().setText(String.valueOf(date.getDayOfMonth()));
        // Both ends are cut to the start of the day, so times of day do not matter; a zero count
        // means the same calendar day.
        boolean today = Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), date.withTimeAtStartOfDay()).getDays() == 0;
        holder.getTodayUnderline().setVisibility(today ? View.VISIBLE : View.INVISIBLE);
        boolean selected = Days.daysBetween(selectedDate.withTimeAtStartOfDay(), date.withTimeAtStartOfDay()).getDays() == 0;
        holder.itemView.setBackground(selected ? ContextCompat.getDrawable(activity, R.drawable.schedule_calendar_selected_day_background) : null);
        // Each bind sets a fresh listener, so a reused holder always selects the date it now
        // shows.
        holder.itemView.setOnClickListener(v -> selectDate(recyclerView, date));
    }

    @Override
    public int getItemCount() {
        // Counts whole days only. With minDate and maxDate ten days apart there are ten cells,
        // positions 0 to 9, the last being maxDate minus one day.
        return Days.daysBetween(DateLimits.minDate, DateLimits.maxDate).getDays();
    }
}
