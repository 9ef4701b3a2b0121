/*
 * Drives the medicine editor under Robolectric as a user would, then checks what reached the
 * database, the timetable and the alarm manager. Helpers open the editor from an intent, idle the
 * main looper after each click so screen changes finish, and read the fragment shown in
 * fragmentLayout. Each test reads the stored Medicine through MedicineRepository on a fresh
 * Database over the app's DatabaseHelper. Dialogs opened by a step are found with
 * ShadowDialog.getLatestDialog; the test sets their pickers directly and clicks their success
 * button. Activity results are handed back with receiveResult between the controller's stop,
 * restart and resume.
 */
package velbetra.pillstime.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ArbitraryFrequencyFragment;
import unnamed.Database;
import unnamed.DoctorRecord;
import unnamed.DoctorRepository;
import unnamed.FastAddFragment;
import unnamed.HastyMedicineEditorFragment;
import unnamed.IntakeDurationFragment;
import unnamed.IntakeRecord;
import unnamed.IntakeRecordDao;
import unnamed.IntakeSchedule;
import unnamed.IntakeTime;
import unnamed.ItemFactory;
import unnamed.MealDao;
import unnamed.MealTimeFragment;
import unnamed.Medicine;
import unnamed.MedicineEditorFragment;
import unnamed.MedicineEditorPresenter;
import unnamed.MedicineIntakeDao;
import unnamed.MedicineMasterStep3Fragment;
import unnamed.MedicineRepository;
import unnamed.PeriodicityFragment;
import unnamed.ScheduleBuilder;
import unnamed.ScheduleFragment;
import unnamed.SettingsDao;
import unnamed.TimePickerCompat;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityApplyAvatar;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditorColorPicker;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.components.Views.VerticalCheckBox;
import velbetra.pillstime.screens.FilesTabTest;
import velbetra.pillstime.timetable.TimetableTest;

/**
 * The medicine editor from its start intent: create, edit, and the colour and photo results.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineEditorTest {

    /**
     * Advances the paused main looper by two seconds, running the posted and delayed tasks due in
     * that time; without it a click's fragment change would not have happened yet.
     */
    static void idle() {
        // Long enough for the screens' slide animations to end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * A new Database over the same writable SQLite database the app uses, so it sees what the
     * editor saved.
     */
    static Database db() {
        return new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
    }

    static ActivityMedicineEditor open(Intent intent) {
        // setup runs create, start, post-create, resume and visible; the idle then lets the first
        // screen settle.
        ActivityMedicineEditor activity = Robolectric.buildActivity(ActivityMedicineEditor.class, intent).setup().get();
        idle();
        return activity;
    }

    static Intent newMedicineIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityMedicineEditor.class);
    }

    static Fragment current(ActivityMedicineEditor activity) {
        // The fragment now in the editor's fragmentLayout container, that is, the editor step on
        // screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    static void click(ActivityMedicineEditor activity, int id) {
        // The idle after the click puts the screen the click leads to in place before the caller
        // reads it.
        activity.findViewById(id).performClick();
        idle();
    }

    /** First screen: name, then on to the summary screen. */
    static FastAddFragment nameAndNext(ActivityMedicineEditor activity, String name) {
        ((EditText) activity.findViewById(R.id.medicineNameEditText)).setText(name);
        click(activity, R.id.button_next);
        // The cast fails the test when next does not lead to the summary.
        return (FastAddFragment) current(activity);
    }

    static int countOf(List<IntakeRecord> records, long medicineId) {
        int n = 0;
        for (IntakeRecord r : records) {
            // Counts only the given medicine's records; the day's list may hold other medicines'
            // intakes.
            if (r.getMedicineId() == medicineId) n++;
        }
        return n;
    }

    @Test
    public void createsAMedicineTakenTwiceADayForFiveDays() {
        ActivityMedicineEditor activity = open(newMedicineIntent());
        // The id is read right after opening, before any step, and is used later to look the saved
        // medicine up, so the editor must keep it.
        long id = activity.medicineId;
        FastAddFragment summary = nameAndNext(activity, "Aspirin");

        // Periodicity: every day.
        summary.presenter.periodicityOptionView.performClick();
        idle();
        assertTrue(current(activity) instanceof PeriodicityFragment);
        // On the periodicity screen the startTime view picks every day and goes back to the
        // summary.
        click(activity, R.id.startTime);
        assertTrue(current(activity) instanceof FastAddFragment);

        // Finish date: 5 days from the start.
        ((FastAddFragment) current(activity)).presenter.finishDateOptionView.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPicker)).setValue(5);
        // With 5 on the number picker the course lasts five days, as the timetable check below
        // confirms.
        dialog.findViewById(R.id.bottom_dialog_button_success).performClick();
        idle();

        click(activity, R.id.readyButton);
        // Ready on the summary saves and closes the editor.
        assertTrue(activity.isFinishing());
        // Its notifications are scheduled: alarms at the coming 09:00 and 22:00 intakes.
        android.app.AlarmManager alarms = (android.app.AlarmManager) activity.getSystemService(android.content.Context.ALARM_SERVICE);
        List<Integer> alarmHours = new ArrayList<>();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarmHours.add(new DateTime(alarm.getTriggerAtMs()).getHourOfDay());
        }
        // Checks only that both hours are among the scheduled alarms, not how many alarms there
        // are; 9 and 22 are the preset intake times.
        assertTrue(alarmHours.contains(9) && alarmHours.contains(22));

        Medicine medicine = new MedicineRepository(db()).findById(id);
        assertTrue(medicine.isComplete());
        assertEquals("Aspirin", medicine.getName());
        // 1 is TimeDependency.EVERY_DAY; the two reminders are the two daily times.
        assertEquals(1, medicine.getTimeDependency());
        assertEquals(2, medicine.getReminderIds().size());

        // The timetable's days: two intakes on each of the five days, none after.
        ScheduleBuilder timetable = new ScheduleBuilder(new MedicineRepository(db()), new IntakeRecordDao(db()),
                new ItemFactory(RuntimeEnvironment.getApplication(), new SettingsDao(db())));
        timetable.setMedicineId(id);
        DateTime start = medicine.getInitialDateTime();
        // Days 0 to 4 from the start each list two items and day 5 lists none, so five days count
        // from the start day.
        for (int day = 0; day < 5; day++) {
            assertEquals(2, timetable.getItems(start.plusDays(day)).size());
        }
        assertEquals(0, timetable.getItems(start.plusDays(5)).size());
    }

    @Test
    public void createsAMedicineTiedToMeals() {
        MealDao meals = new MealDao(db());
        // The meals are created before the editor opens so that the meal screen can list them.
        IntakeSchedule breakfast = meals.createMeal("Breakfast", 8, 0, 1);
        IntakeSchedule dinner = meals.createMeal("Dinner", 19, 0, 1);

        ActivityMedicineEditor activity = open(newMedicineIntent());
        long id = activity.medicineId;
        FastAddFragment summary = nameAndNext(activity, "Enzyme");

        // Frequency row -> intake scheme -> tied to meals.
        summary.presenter.frequencyOptionView.performClick();
        idle();
        click(activity, R.id.mealSchemeTextView);
        MealTimeFragment mealTime = (MealTimeFragment) current(activity);
        // Ready stays off until two meals are ticked.
        android.view.View ready = mealTime.getView().findViewById(R.id.readyButton);
        assertFalse(ready.isEnabled());
        // Meals are ticked through the fragment's frequencyEditor directly rather than through the
        // list's views.
        mealTime.frequencyEditor.setIntakeSelected(breakfast, true);
        mealTime.frequencyEditor.setIntakeSelected(dinner, true);
        assertTrue(ready.isEnabled());
        ready.performClick();
        idle();
        assertTrue(current(activity) instanceof FastAddFragment);
        click(activity, R.id.readyButton);

        Medicine medicine = new MedicineRepository(db()).findById(id);
        assertTrue(medicine.isComplete());
        List<Long> mealIds = new ArrayList<>();
        for (IntakeTime time : new MedicineIntakeDao(db()).findByIds(medicine.getReminderIds())) {
            mealIds.add(time.getMealId());
            // 15 minutes before the meal by default.
            long meal = time.getMealId() == breakfast.getId() ? breakfast.getTime() : dinner.getTime();
            // For example, breakfast at 08:00 gives an intake at 07:45: the meal time minus
            // 900,000 ms.
            assertEquals(meal - 15 * 60 * 1000, time.getTime());
        }
        assertTrue(mealIds.containsAll(Arrays.asList(breakfast.getId(), dinner.getId())));
        // Exactly two intake times, one for each ticked meal.
        assertEquals(2, mealIds.size());
        // The day after the start holds two intake records of this medicine, one per meal.
        assertEquals(2, countOf(new IntakeRecordDao(db()).getIntakesOfDay(medicine.getInitialDateTime().plusDays(1)), id));
    }

    @Test
    public void editsAStoredMedicine() {
        ActivityMedicineEditor creating = open(newMedicineIntent());
        long id = creating.medicineId;
        nameAndNext(creating, "Ibuprofen");
        click(creating, R.id.readyButton);

        // medicineIdKey makes the editor load the stored medicine and open on the summary in edit
        // mode.
        Intent edit = newMedicineIntent().putExtra("medicineIdKey", id);
        ActivityMedicineEditor activity = open(edit);
        FastAddFragment summary = (FastAddFragment) current(activity);
        assertTrue(summary.presenter.isEdit);

        // Amount: 2 and a half.
        summary.presenter.amountOptionView.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.integerPicker)).setValue(2);
        ((NumberPicker) dialog.findViewById(R.id.fractionPicker)).setValue(3);
        // Integer picker 2 and fraction picker value 3 are saved as the amount 2.5, as asserted
        // below.
        dialog.findViewById(R.id.bottom_dialog_button_success).performClick();
        idle();

        // Doctor: picked in the doctor step, which returns to the summary.
        new DoctorRepository(db()).insertDoctor(new DoctorRecord(-1, "Dr. House", "", 0, ""));
        // The doctor is inserted before the doctor step opens so the step can offer it; the test
        // takes the first stored doctor's id.
        long doctorId = new DoctorRepository(db()).getAllDoctors().get(0).getId();
        ((FastAddFragment) current(activity)).presenter.doctorOptionView.performClick();
        idle();
        ((MedicineEditorPresenter) ((MedicineEditorFragment) current(activity)).presenter).onSelected(doctorId);
        // The choice is made by calling onSelected on the doctor step's presenter, as a tap in its
        // list would.
        idle();
        assertTrue(current(activity) instanceof FastAddFragment);
        click(activity, R.id.readyButton);

        Medicine medicine = new MedicineRepository(db()).findById(id);
        assertEquals(doctorId, medicine.getDoctorId());
        assertEquals(2.5f, medicine.getAmount(), 0.001f);
        assertEquals("Ibuprofen", medicine.getName());
        // After the edit, the day after the start still holds two intakes of this medicine.
        assertEquals(2, countOf(new IntakeRecordDao(db()).getIntakesOfDay(medicine.getInitialDateTime().plusDays(1)), id));
    }

    @Test
    public void intakesAtFixedTimesReturnToTheSummary() {
        ActivityMedicineEditor activity = open(newMedicineIntent());
        long id = activity.medicineId;
        nameAndNext(activity, "Iron").presenter.frequencyOptionView.performClick();
        idle();
        // This scheme leads to the screen whose startTime row sets the number of intakes a day.
        click(activity, R.id.intervalSchemeTextView);

        // Three intakes a day, then the screen's Ready.
        click(activity, R.id.startTime);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.intakeDayNumberPicker)).setValue(3);
        dialog.findViewById(R.id.bottom_dialog_button_success).performClick();
        idle();
        // A gap of 0 h 0 min can't be picked: at 0 h the minutes start at 1.
        click(activity, R.id.dependencyValueTextView);
        dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.hourNumberPicker)).setValue(0);
        ((NumberPicker) dialog.findViewById(R.id.minuteNumberPicker)).setValue(0);
        // Both pickers are set to 0, yet three distinct times are saved below, so the dialog does
        // not yield a zero gap.
        dialog.findViewById(R.id.bottom_dialog_button_success).performClick();
        idle();
        click(activity, R.id.readyButton);
        // Ready on this scheme screen goes back to the summary, not straight to saving.
        assertTrue(current(activity) instanceof FastAddFragment);
        List<Long> reminders = new MedicineRepository(db()).findById(id).getReminderIds();
        assertEquals(3, reminders.size());
        java.util.Set<Long> times = new java.util.HashSet<>();
        for (IntakeTime reminder : new MedicineIntakeDao(db()).findByIds(reminders)) {
            times.add(reminder.getTime());
        }
        // Three distinct times show the gap was above zero; a zero gap would collapse them into
        // one value.
        assertEquals(3, times.size());
    }

    @Test
    public void theNameIsChangedFromTheSummary() {
        ActivityMedicineEditor creating = open(newMedicineIntent());
        long id = creating.medicineId;
        nameAndNext(creating, "Asprin");
        click(creating, R.id.readyButton);

        ActivityMedicineEditor activity = open(newMedicineIntent().putExtra("medicineIdKey", id));
        ((FastAddFragment) current(activity)).presenter.medicineNameView.performClick();
        idle();
        ((EditText) activity.findViewById(R.id.medicineNameEditText)).setText("Aspirin");
        // Ready on the name screen goes back to the summary, which shows and stores the new name
        // at once.
        click(activity, R.id.readyButton);
        assertEquals("Aspirin", ((FastAddFragment) current(activity)).presenter.medicineNameView.getText().toString());
        assertEquals("Aspirin", new MedicineRepository(db()).findById(id).getName());
    }

    @Test
    public void weekdaysNeedOneDayAndReachTheMedicine() {
        ActivityMedicineEditor activity = open(newMedicineIntent());
        long id = activity.medicineId;
        FastAddFragment summary = nameAndNext(activity, "Vitamin D");
        summary.presenter.periodicityOptionView.performClick();
        idle();
        // Picking certain weekdays opens a dialog of day checkboxes, not a new screen.
        click(activity, R.id.certainWeekdayTextView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.View done = dialog.findViewById(R.id.bottom_dialog_button_success);

        // No day ticked: refused, the dialog and the screen stay.
        done.performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertTrue(current(activity) instanceof PeriodicityFragment);

        ((VerticalCheckBox) dialog.findViewById(R.id.sundayCheckbox)).setChecked(true);
        ((VerticalCheckBox) dialog.findViewById(R.id.tuesdayCheckbox)).setChecked(true);
        done.performClick();
        idle();
        assertTrue(current(activity) instanceof FastAddFragment);
        Medicine medicine = new MedicineRepository(db()).findById(id);
        // 3 is TimeDependency.WEEK_DAYS; the ticked days are stored as the medicine's extra ids.
        assertEquals(3, medicine.getTimeDependency());
        List<Long> days = new ArrayList<>(medicine.getExtraIds());
        java.util.Collections.sort(days);
        // Sorted, because the order the ids come back in is not part of the check; the two ticked
        // days give the stored numbers 2 and 7.
        assertEquals(Arrays.asList(2L, 7L), days);
    }

    /**
     * Adds one time on the any-times screen: the add button opens a time dialog, and the picker is
     * set and confirmed.
     */
    static void addTime(ArbitraryFrequencyFragment times, int hour, int minute) {
        times.getView().findViewById(R.id.addTimeButton).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePickerCompat.setTime((TimePicker) dialog.findViewById(R.id.timePicker), hour, minute);
        dialog.findViewById(R.id.bottom_dialog_button_success).performClick();
        idle();
    }

    @Test
    public void stepByStepEditorCreatesAMedicine() {
        // The add menu's medicine item opens the step-by-step editor.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        main.findViewById(R.id.fab_medicine).performClick();
        // The main activity is paused and stopped as it would be under the editor; it is restarted
        // at the end to show the timetable.
        app.pause().stop();
        // The intent the menu item started opens the editor under test.
        ActivityMedicineEditor activity = open(shadowOf(main).getNextStartedActivity());
        long id = activity.medicineId;
        ((EditText) activity.findViewById(R.id.medicineNameEditText)).setText("Zinc");
        click(activity, R.id.button_next);

        // Amount and form: 2 capsules.
        assertTrue(current(activity) instanceof MedicineMasterStep3Fragment);
        ((NumberPicker) activity.findViewById(R.id.integer_picker)).setValue(2);
        ((NumberPicker) activity.findViewById(R.id.form_picker)).setValue(2);
        // Form picker 2 is saved as unit value 2, which is CAPSULE in MedicineUnit.
        click(activity, R.id.button_next);

        // Any times: a tap removes each preset time (09:00, 22:00), then 08:15 and 20:30 are added.
        ArbitraryFrequencyFragment times = (ArbitraryFrequencyFragment) current(activity);
        android.view.ViewGroup shown = times.getView().findViewById(R.id.intakeFlexLayout);
        assertEquals(2, shown.getChildCount());
        // Each tap removes the tapped time, so tapping the first child twice removes both presets.
        shown.getChildAt(0).performClick();
        shown.getChildAt(0).performClick();
        assertEquals(0, shown.getChildCount());
        addTime(times, 8, 15);
        addTime(times, 20, 30);
        assertEquals(2, shown.getChildCount());
        times.getView().findViewById(R.id.readyButton).performClick();
        idle();

        // Periodicity: every 2 days; duration: 10 days; then the summary's Ready.
        assertTrue(current(activity) instanceof PeriodicityFragment);
        // This option asks for the day count in a dialog; 2 means every second day.
        click(activity, R.id.every_x_days);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.intakeDayNumberPicker)).setValue(2);
        dialog.findViewById(R.id.bottom_dialog_button_success).performClick();
        click(activity, R.id.next);
        assertTrue(current(activity) instanceof IntakeDurationFragment);
        // Back to the periodicity step and on again keeps every 2 days.
        click(activity, R.id.button_back);
        assertTrue(current(activity) instanceof PeriodicityFragment);
        click(activity, R.id.next);
        assertTrue(current(activity) instanceof IntakeDurationFragment);
        click(activity, R.id.endTime);
        dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPicker)).setValue(10);
        dialog.findViewById(R.id.bottom_dialog_button_success).performClick();
        idle();
        // Next on the duration step, with 10 days set, ends the steps at the summary.
        click(activity, R.id.button_next);
        assertTrue(current(activity) instanceof FastAddFragment);
        click(activity, R.id.readyButton);

        Medicine medicine = new MedicineRepository(db()).findById(id);
        assertTrue(medicine.isComplete());
        assertEquals(2f, medicine.getAmount(), 0.001f);
        assertEquals(2, medicine.getUnit().value);
        // 2 is TimeDependency.EVERY_N_DAYS.
        assertEquals(2, medicine.getTimeDependency());
        // Just the times left on the any-time step, and their intakes on days 1, 3, 5, 7 and 9.
        List<Integer> minutes = new ArrayList<>();
        for (IntakeTime reminder : new MedicineIntakeDao(db()).findByIds(medicine.getReminderIds())) {
            DateTime time = new DateTime(reminder.getTime());
            minutes.add(time.getHourOfDay() * 60 + time.getMinuteOfHour());
        }
        java.util.Collections.sort(minutes);
        // As minutes of the day, 8:15 is 495 and 20:30 is 1230.
        assertEquals(Arrays.asList(8 * 60 + 15, 20 * 60 + 30), minutes);
        // Two times on days 1, 3, 5, 7 and 9 of the ten give 10 intake ids.
        assertEquals(10, medicine.getIntakeIds().size());
        // Its alarms ring at those times only.
        android.app.AlarmManager alarms = (android.app.AlarmManager) activity.getSystemService(android.content.Context.ALARM_SERVICE);
        java.util.Set<Integer> alarmMinutes = new java.util.HashSet<>();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            DateTime time = new DateTime(alarm.getTriggerAtMs());
            alarmMinutes.add(time.getHourOfDay() * 60 + time.getMinuteOfHour());
        }
        // The alarms need not cover both times, but there must be at least one and each must fall
        // on one of them.
        assertTrue(!alarmMinutes.isEmpty() && minutes.containsAll(alarmMinutes));

        // The editor closed: the timetable, shown again, lists today's intakes of the medicine.
        assertTrue(activity.isFinishing());
        // restart and then resume bring the main activity to the front again, so the timetable
        // shows the new medicine.
        app.restart().resume();
        ScheduleFragment schedule = (ScheduleFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
        // Two entries, one for each intake time, both named Zinc.
        assertEquals(Arrays.asList("Zinc", "Zinc"), TimetableTest.shownMedicines(schedule));
    }

    @Test
    public void theAmountStepStoresAFractionAndShowsItAgain() {
        // isMedicineMaster opens the step-by-step editor directly, without the main menu.
        ActivityMedicineEditor activity = open(newMedicineIntent().putExtra("isMedicineMaster", true));
        ((EditText) activity.findViewById(R.id.medicineNameEditText)).setText("Zinc");
        click(activity, R.id.button_next);

        // 2 and the fraction shown as "33".
        NumberPicker fraction = activity.findViewById(R.id.fraction_picker);
        ((NumberPicker) activity.findViewById(R.id.integer_picker)).setValue(2);
        fraction.setValue(2);
        // Index 2 of the fraction picker displays "33", read from its displayed values.
        assertEquals("33", fraction.getDisplayedValues()[fraction.getValue()]);
        click(activity, R.id.button_next);
        // 2 and fraction index 2 are saved as 2.33 once next leaves the step.
        assertEquals(2.33f, new MedicineRepository(db()).findById(activity.medicineId).getAmount(), 0.001f);

        // Back from the times: the step reads the stored amount and shows 2 and "33" again.
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof MedicineMasterStep3Fragment);
        assertEquals(2, ((NumberPicker) activity.findViewById(R.id.integer_picker)).getValue());
        // Both pickers show their earlier values again, read back from the stored 2.33.
        assertEquals(2, ((NumberPicker) activity.findViewById(R.id.fraction_picker)).getValue());
    }

    @Test
    public void anEmptyNameIsRefused() {
        ActivityMedicineEditor activity = open(newMedicineIntent());
        // Next with no name stays on the first screen and sets an error on the name field.
        click(activity, R.id.button_next);
        assertTrue(current(activity) instanceof HastyMedicineEditorFragment);
        assertNotNull(((EditText) activity.findViewById(R.id.medicineNameEditText)).getError());
    }

    @Test
    public void colourAndPhotoResultsReachTheEditorAndKeepWhatWasTyped() throws Exception {
        // Built through a controller so the test can stop, restart and resume the editor as
        // Android does around another activity.
        ActivityController<ActivityMedicineEditor> editor = Robolectric.buildActivity(ActivityMedicineEditor.class, newMedicineIntent()).setup();
        idle();
        ActivityMedicineEditor activity = editor.get();
        long id = activity.medicineId;
        ShadowActivity shadow = shadowOf(activity);
        EditText name = activity.findViewById(R.id.medicineNameEditText);
        EditText purpose = activity.findViewById(R.id.purposeTextView);
        name.setText("Zorvex");
        purpose.setText("for headaches");

        // Colour: the picker starts with the medicine's form and colour and returns the choice. It
        // covers the editor, which Android stops and starts again.
        click(activity, R.id.colorButton);
        // The colour button starts the picker for a result; the test takes its intent from the
        // shadow and opens the picker itself.
        Intent pickerIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ActivityMedicineEditorColorPicker.class.getName(), pickerIntent.getComponent().getClassName());
        editor.pause().stop();
        ActivityMedicineEditorColorPicker picker = Robolectric.buildActivity(ActivityMedicineEditorColorPicker.class, pickerIntent).setup().get();
        // Colour and form are chosen through the picker's adapters directly; the resulting form is
        // checked below as unit value 2.
        picker.colorPicker.paletteAdapter.notifyColorSelected(0xFF43A047);
        picker.colorPicker.unitAdapter.selectItem(2, 2);
        picker.findViewById(R.id.readyButton).performClick();
        ShadowActivity pickerShadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, pickerShadow.getResultCode());
        // The result comes between restart and resume, the order in which Android returns a result
        // to a stopped activity.
        editor.restart();
        shadow.receiveResult(pickerIntent, Activity.RESULT_OK, pickerShadow.getResultIntent());
        editor.resume();
        idle();
        Medicine medicine = new MedicineRepository(db()).findById(id);
        assertEquals(0xFF43A047, medicine.getColor());
        assertEquals(2, medicine.getUnit().value);
        // The typed name and purpose survive the stop and restart.
        assertEquals("Zorvex", name.getText().toString());
        assertEquals("for headaches", purpose.getText().toString());

        // Photo: gallery, then the crop screen turns it as its EXIF says and returns the saved
        // file's path.
        click(activity, R.id.photoButton);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        editor.pause().stop();
        editor.restart();
        // The gallery's result is a content uri from FilesTabTest.galleryPhoto; the editor answers
        // by starting the crop screen.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(FilesTabTest.galleryPhoto("content://images/1")));
        editor.resume();
        idle();
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertTrue(crop.getBooleanExtra("isUriKey", false));
        editor.pause().stop();
        ActivityApplyAvatar avatar = Robolectric.buildActivity(ActivityApplyAvatar.class, crop).setup().get();
        // The photo's EXIF orientation calls for a quarter turn, which FilesTabTest.turnsAQuarter
        // checks on the matrix.
        assertTrue(FilesTabTest.turnsAQuarter(avatar.orientationMatrix));
        avatar.findViewById(R.id.readyButton).performClick();
        Intent cropped = shadowOf(avatar).getResultIntent();
        editor.restart();
        shadow.receiveResult(crop, Activity.RESULT_OK, cropped);
        editor.resume();
        idle();
        // The stored photo path is the picturePath extra of the crop screen's result.
        assertEquals(cropped.getStringExtra("picturePath"), new MedicineRepository(db()).findById(id).getPhotoPath());

        // Next stores the name and purpose typed before.
        click(activity, R.id.button_next);
        // Only after next are the name and purpose read back from the stored medicine.
        medicine = new MedicineRepository(db()).findById(id);
        assertEquals("Zorvex", medicine.getName());
        assertEquals("for headaches", medicine.getPurpose());
    }
}
