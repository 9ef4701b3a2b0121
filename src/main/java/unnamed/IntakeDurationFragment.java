package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

/**
 * Wizard step that shows a medicine's start and end dates. The medicine id comes in the arguments
 * under "medicineIdKey".
 */
public final class IntakeDurationFragment extends BaseFragment {

    public Medicine medicine;
    public MedicineRepository repository;
    public IntakeRecordDao timeFormatter;

    @Override
    public int provideLayoutResId() {
        return R.layout.intake_duration;
    }

    @Override
    public void initRepositories(AppComponent uiComponent) {
        repository = new MedicineRepository(uiComponent);
        timeFormatter = new IntakeRecordDao(getDbHelper());
    }

    @Override
    public boolean shouldHandleBack() {
        // Navigates back itself and then returns false.
        goBack();
        return false;
    }

    @Override
    public void k(Bundle args) {
        super.k(args);
    }

    @Override
    public void l(Bundle savedInstanceState) {
        Bundle args = a_9();
        long medicineId = args.getLong("medicineIdKey");
        // onAfterInit loads the medicine again on every l_2 call, so this copy is replaced there.
        medicine = repository.findById(medicineId);

        b_7().findViewById(R.id.backImageButton).setOnClickListener(v -> goBack());
        b_7().findViewById(R.id.button_back).setOnClickListener(v -> goBack());
        b_7().findViewById(R.id.startTime).setOnClickListener(v -> openStartTimePicker());
        b_7().findViewById(R.id.endTime).setOnClickListener(v -> openEndTimePicker());
        b_7().findViewById(R.id.button_next).setOnClickListener(v -> openNextStep());
    }

    @Override
    public void onAfterInit() {
        final Bundle args = a_9();
        final long medicineId = args.getLong("medicineIdKey");
        this.medicine = repository.findById(medicineId);

        final TextView title = (TextView) b_7().findViewById(R.id.titleTextView);
        title.setText(medicine.getName());

        final View rootView = b_7();
        TextView startView = (TextView) rootView.findViewById(R.id.startTime);
        setTimeLabel(startView, R.string.start_colon, medicine.getInitialDateTime().a_5());

        TextView endView = (TextView) rootView.findViewById(R.id.endTime);
        // Endless medicines show a fixed text instead of an end date.
        if (!medicine.isEndless())
            setTimeLabel(endView, R.string.end_colon, medicine.getFinishDateTime().a_5());
        else endView.setText(R.string.take_constantly);

        // With timeDependency 0 the end row and its divider are hidden, although the label above
        // was still set.
        if (medicine.getTimeDependency() == 0) {
            b_7().findViewById(R.id.endTime).setVisibility(View.GONE);
            b_7().findViewById(R.id.divider).setVisibility(View.GONE);
        }
    }

    @Override
    public void c_9(Bundle outState) {
        super.c_9(outState);
        // The id is carried into the saved state under the same key it had in the arguments.
        outState.putLong("medicineIdKey", a_9().getLong("medicineIdKey"));
    }

    /**
     * Fills a template that takes one %s with "<today>, 5 March", "<tomorrow>, 5 March" or " 5
     * March". The last has a leading space when there is no prefix.
     */
    public final void setTimeLabel(TextView view, int strId, long date) {
        String template = a(strId);
        Interval i = new Interval(DateTime.d_3().c_3(), Days.b);

        DateTime completeDate = new DateTime(date);
        String month = completeDate.a("MMMM");
        int day = completeDate.a_9();
        // Check whether chosen time is today
        String value = i.a(completeDate) ? a(R.string.today) + "," : "";

        // The tomorrow check is assigned last, so it wins if both intervals contain the date.
        i = new Interval(DateTime.d_3().d(1).c_3(), Days.b);
        // Check whether chosen time is tomorrow
        value = i.a(completeDate) ? a(R.string.tomorrow) + "," : value;
        // Day number, then the full month name from the "MMMM" pattern.
        value = String.format("%s %d %s", value, day, month);

        view.setText(String.format(template, value));
    }

    public final void openStartTimePicker() {
        Fragment f = new DatePickerFragment();
        // Request code 4890 marks results that come back from the date picker.
        f.setTargetFragment(this, 4890);

        Bundle args = new Bundle();
        // The date picker and FinalStepFragment both receive these same two arguments.
        args.putBoolean("isMedicineMaster", true);
        args.putLong("medicineIdKey", medicine.getId());
        f.j(args);

        xb t = c().a();
        t.a(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        t.a("datePickerScreen");
        t.a(R.id.fragmentLayout, f);
        t.a_4();
    }

    public final void openEndTimePicker() {
        FinishDateDialog.showFinishDateDialog(this, medicine, repository, timeFormatter);
    }

    public final void openNextStep() {
        Fragment fragment = new FinalStepFragment();

        Bundle args = new Bundle();
        args.putLong("medicineIdKey", medicine.getId());
        args.putBoolean("isMedicineMaster", true);
        fragment.j(args);

        xb t = c().a();
        t.a(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        t.a("final");
        t.a(R.id.fragmentLayout, fragment);
        t.a_4();
    }

    public final void goBack() {
        c().r();
    }

    @Override
    public void l_2() {
        super.l_2();
        // Labels are rebuilt every time, so dates changed in the pickers appear on return.
        onAfterInit();
        if (a_12() instanceof ActivityMedicineEditor) {
            // Track only when adding a new medicine, not when editing
            if (!((ActivityMedicineEditor) a_12()).getEditing())
                PillsTimeApp.getAnalytics().a("intake_duration_screen", (Bundle) null);
        }
    }
}
