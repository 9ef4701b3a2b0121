/*
 * One step of a medicine setup flow, showing when intake starts and ends and leading to the date
 * picker, the finish-date dialog, the final step or back. The medicine id arrives in the arguments
 * under "medicineIdKey" and is saved again with the instance state. initDbHelper creates the
 * repository that initViews and onAfterInit read, so it must have run before them. onResume calls
 * onAfterInit, so the medicine and its labels are reloaded from storage each time this screen
 * comes back to the front.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

public final class IntakeDurationFragment extends BaseFragment {

    public Medicine medicine;
    public MedicineRepository repository;
    public IntakeRecordDao timeFormatter;

    @Override
    public int provideLayoutResId() {
        return R.layout.intake_duration;
    }

    @Override
    public void initDbHelper(Database uiComponent) {
        // The repository and timeFormatter built here are passed on to FinishDateDialog by
        // openEndTimePicker.
        repository = new MedicineRepository(uiComponent);
        timeFormatter = new IntakeRecordDao(getDbHelper());
    }

    @Override
    public boolean shouldHandleBack() {
        goBack();
        return false;
    }

    @Override
    public void onViewStateRestored(Bundle args) {
        super.onViewStateRestored(args);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Bundle.getLong gives 0 when the key is missing, and that 0 is then looked up as an id.
        long medicineId = args.getLong("medicineIdKey");
        // onAfterInit loads the medicine again on every onResume call, so this copy is replaced there.
        medicine = repository.findById(medicineId);

        getView().findViewById(R.id.backImageButton).setOnClickListener(v -> goBack());
        getView().findViewById(R.id.button_back).setOnClickListener(v -> goBack());
        getView().findViewById(R.id.startTime).setOnClickListener(v -> openStartTimePicker());
        getView().findViewById(R.id.endTime).setOnClickListener(v -> openEndTimePicker());
        getView().findViewById(R.id.button_next).setOnClickListener(v -> openNextStep());
    }

    @Override
    public void onAfterInit() {
        final Bundle args = getArguments();
        final long medicineId = args.getLong("medicineIdKey");
        this.medicine = repository.findById(medicineId);

        final TextView title = getView().findViewById(R.id.titleTextView);
        title.setText(medicine.getName());

        final View rootView = getView();
        TextView startView = rootView.findViewById(R.id.startTime);
        setTimeLabel(startView, R.string.start_colon, medicine.getInitialDateTime().getMillis());

        TextView endView = rootView.findViewById(R.id.endTime);
        // A medicine with no end shows the take_constantly text in place of a finish date.
        if (!medicine.isEndless())
            setTimeLabel(endView, R.string.end_colon, medicine.getFinishDateTime().getMillis());
        else endView.setText(R.string.take_constantly);

        // A time dependency of 0 hides the end row and its divider entirely.
        if (medicine.getTimeDependency() == 0) {
            getView().findViewById(R.id.endTime).setVisibility(View.GONE);
            getView().findViewById(R.id.divider).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("medicineIdKey", getArguments().getLong("medicineIdKey"));
    }

    /**
     * Builds the text put into the template's placeholder. A time inside today gets the today word
     * and a comma, a time inside tomorrow gets the tomorrow word instead, and then day and month
     * are appended. With neither, the prefix is empty, so the value starts with a space, e.g. " 12
     * <month>". The month name comes from the "MMMM" pattern.
     */
    public final void setTimeLabel(TextView view, int strId, long date) {
        String template = getString(strId);
        // A one-day interval from today's midnight; the end is exclusive, so the next midnight
        // already counts as tomorrow.
        Interval i = new Interval(DateTime.now().withTimeAtStartOfDay(), Days.ONE);

        DateTime completeDate = new DateTime(date);
        String month = completeDate.toString("MMMM");
        int day = completeDate.getDayOfMonth();
        // Check whether chosen time is today
        String value = i.contains(completeDate) ? getString(R.string.today) + "," : "";

        // Checked after today, so for a match it replaces the earlier value; the two spans cannot
        // both match.
        i = new Interval(DateTime.now().plusDays(1).withTimeAtStartOfDay(), Days.ONE);
        // Check whether chosen time is tomorrow
        value = i.contains(completeDate) ? getString(R.string.tomorrow) + "," : value;
        value = String.format("%s %d %s", value, day, month);

        view.setText(String.format(template, value));
    }

    public final void openStartTimePicker() {
        Fragment f = new MedicineDatePickerFragment();
        f.setTargetFragment(this, 4890);

        Bundle args = new Bundle();
        // The same flag goes to the final step in openNextStep, so both screens get it.
        args.putBoolean("isMedicineMaster", true);
        args.putLong("medicineIdKey", medicine.getId());
        f.setArguments(args);

        FragmentTransaction t = getParentFragmentManager().beginTransaction();
        t.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Added to the back stack so that goBack, or the system back key, returns to this screen.
        t.addToBackStack("datePickerScreen");
        t.replace(R.id.fragmentLayout, f);
        t.commit();
    }

    public final void openEndTimePicker() {
        FinishDateDialog.showFinishDateDialog(this, medicine, repository, timeFormatter);
    }

    public final void openNextStep() {
        Fragment fragment = new FinalStepFragment();

        Bundle args = new Bundle();
        args.putLong("medicineIdKey", medicine.getId());
        args.putBoolean("isMedicineMaster", true);
        fragment.setArguments(args);

        FragmentTransaction t = getParentFragmentManager().beginTransaction();
        t.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        t.addToBackStack("final");
        t.replace(R.id.fragmentLayout, fragment);
        t.commit();
    }

    public final void goBack() {
        // Pops only the latest back stack entry, returning to the screen that opened this one.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the medicine here so dates changed on the picker screen or in the dialog show on
        // return.
        onAfterInit();
        if (getActivity() instanceof ActivityMedicineEditor) {
            // Track only when adding a new medicine, not when editing
            if (!((ActivityMedicineEditor) getActivity()).getEditing())
                PillsTimeApp.getAnalytics().logEvent("intake_duration_screen", (Bundle) null);
        }
    }
}
