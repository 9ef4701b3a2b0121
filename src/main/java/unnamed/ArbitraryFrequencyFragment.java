/*
 * Edits the times of day of one medicine, loaded by the id in its arguments. Each resume reloads
 * the medicine and, only when its periodicity is 3, draws its reminders as tappable chips. Adding
 * a time through the picker dialog inserts one intake for today at that hour and minute, then
 * reloads; tapping a chip deletes that intake and reloads. The repositories come from initDbHelper
 * and must exist before onResume calls loadMedicine.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Arrays;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.components.Views.BottomDialog;

import org.joda.time.DateTime;

/**
 * Step of intakes at any times of the day: each added time becomes one reminder of the medicine
 * (periodicity 3, plain times), and a tap on a shown time removes it. Ready goes on to the
 * periodicity step in the step-by-step editor and back to the summary otherwise.
 */
public final class ArbitraryFrequencyFragment extends BaseFragment {

    public MedicineRepository medicineRepository;
    public MedicineIntakeDao intakeDao;
    public SettingsDao settingsDao;
    /**
     * Rebuilt from the repository on each loadMedicine, which runs after every add or delete, so
     * it reflects the last stored state.
     */
    public EditableIntake medicine;
    /**
     * True when the screen is a step of the step-by-step editor; read once from the arguments and
     * false when the key is absent.
     */
    public boolean isMedicineMaster;

    @Override
    public int provideLayoutResId() {
        return R.layout.hasty_medicine_editor_arbitrary_frequency;
    }

    @Override
    public void initDbHelper(Database database) {
        medicineRepository = new MedicineRepository(database);
        intakeDao = new MedicineIntakeDao(database);
        settingsDao = new SettingsDao(database);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        isMedicineMaster = getArguments().getBoolean("isMedicineMaster", false);
        getView().findViewById(R.id.addTimeButton).setOnClickListener(v -> showTimePicker());
        getView().findViewById(R.id.readyButton).setOnClickListener(v -> onReady());
        getView().findViewById(R.id.backImageButton).setOnClickListener(v -> getNavigator().goBack());
        getView().findViewById(R.id.backButton).setOnClickListener(v -> getNavigator().goBack());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made on later screens when the user comes back
        // here.
        loadMedicine(getArguments().getLong("medicineIdKey"));
    }

    public final void loadMedicine(long medicineId) {
        medicine = new EditableIntake(medicineRepository.findById(medicineId));
        ((TextView) getView().findViewById(R.id.titleTextView)).setText(medicine.getName());
        FlexboxLayout timesLayout = getView().findViewById(R.id.intakeFlexLayout);
        // Cleared first so that repeated loads do not stack duplicate chips.
        timesLayout.removeAllViews();
        // Times of another scheme are not shown: they are replaced by the first added time.
        if (medicine.getPeriodicity() != 3) {
            return;
        }
        // One chip per reminder id of the medicine, with the time formatted by the stored clock
        // settings.
        for (IntakeTime intakeTime : intakeDao.findByIds(medicine.getReminderIds())) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.hasty_medicine_editor_time_layout, null);
            textView.setText(TimeFormatter.formatTime(new DateTime(intakeTime.getTime()), settingsDao.getSettings()));
            // Each click handler captures its own intake; the delete is followed by a full reload
            // that rebuilds every chip from the refreshed medicine.
            textView.setOnClickListener(v -> { intakeDao.deleteIntake(intakeTime); loadMedicine(medicine.getId()); });
            timesLayout.addView(textView);
        }
    }

    public final void showTimePicker() {
        BottomDialog dialog = new BottomDialog(getContext());
        dialog.setContentLayout(R.layout.hasty_medicine_editor_arbitrary_time_dialog);
        dialog.setTitle(R.string.injection_time);
        dialog.setPrimaryButtonText(R.string.done);
        TimePicker timePicker = dialog.findViewById(R.id.timePicker);
        // The picker follows the user's 12- or 24-hour setting.
        timePicker.setIs24HourView(settingsDao.getSettings().is24HourFormat());
        dialog.setPrimaryButtonClickListener(v -> {
            // The time is saved before the dialog closes.
            addTime(TimePickerCompat.getHour(timePicker), TimePickerCompat.getMinute(timePicker));
            dialog.dismiss();
        });
        dialog.show();
    }

    public final void addTime(int hour, int minute) {
        // A medicine on another scheme first has its old intakes cleared and is saved, so the new
        // time is not mixed with times from that scheme.
        if (medicine.getPeriodicity() != 3) {
            medicineRepository.clearIntakes(medicine);
            medicine.setDuration(3);
            medicineRepository.saveMedicine(medicine);
        }
        // Anchored to today's date in the default time zone; for example, hour 8 and minute 30
        // give today at 08:30, stored as epoch millis.
        long time = DateTime.now().withTimeAtStartOfDay().withHourOfDay(hour).withMinuteOfHour(minute).getMillis();
        List<Long> times = Arrays.asList(time);
        List<Long> medicineIds = Arrays.asList(medicine.getId());
        List<Long> mealIds = Arrays.asList(-1L);
        // The three lists run in parallel with one entry each: the time, this medicine's id and a
        // meal id of -1.
        intakeDao.insertIntakes(medicine, 1, times, medicineIds, mealIds);
        loadMedicine(medicine.getId());
    }

    public final void onReady() {
        // Outside the step-by-step editor, two back steps are popped, leaving this screen and the
        // one before it.
        if (!isMedicineMaster) {
            getNavigator().goBack();
            getNavigator().goBack();
            return;
        }
        // The periodicity step gets the same medicine id and keeps the step-by-step flag, under
        // the argument keys it reads.
        PeriodicityFragment periodicityFragment = new PeriodicityFragment();
        Bundle args = new Bundle();
        args.putLong("medicineIdKey", medicine.getId());
        args.putBoolean("isMedicineMaster", true);
        periodicityFragment.setArguments(args);
        // Slide animations are set for entering, for exiting and for their reverse on pop; the
        // named back-stack entry brings back returns here.
        EditorTransaction transaction = getNavigator().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack("medicineMasterPeriodicity");
        transaction.replace(R.id.fragmentLayout, periodicityFragment);
        transaction.commit();
    }
}
