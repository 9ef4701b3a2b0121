/*
 * Checks the meal list, the meal editor, and how meal times reach the medicines tied to them.
 * Helpers take the editor that a screen started for a result, drive it through its views, and hand
 * its result code and intent back through the shadow; that hand-back is how the list learns of a
 * change. medicineTiedTo walks the medicine editor to its meal step and saves a medicine tied to
 * chosen meals. The last test moves one meal and then reads the stored intakes, tomorrow's
 * timetable and the scheduled alarms.
 */
package velbetra.pillstime.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Database;
import unnamed.FastAddFragment;
import unnamed.IntakeRecordDao;
import unnamed.IntakeSchedule;
import unnamed.IntakeTime;
import unnamed.ItemFactory;
import unnamed.MealDao;
import unnamed.MealListActivity;
import unnamed.MealTimeFragment;
import unnamed.Medicine;
import unnamed.MedicineIntakeDao;
import unnamed.MedicineIntakeItem;
import unnamed.MedicineRepository;
import unnamed.ScheduleBuilder;
import unnamed.SettingsDao;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;
import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Meal list and editor: meals made through the editor show in time order; an edit and a delete
 * show at once, through the editor's result codes; a meal's new time moves the intakes tied to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MealsTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the meal names in the order the list shows them, top first.
     */
    static List<String> rows(MealListActivity list) {
        RecyclerView view = list.findViewById(R.id.mealRecyclerView);
        view.measure(0, 0);
        // Rows exist only after layout, and only those that fit; a 3000 pixel tall box leaves room
        // for the few meals these tests make.
        view.layout(0, 0, 1000, 3000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            names.add(((TextView) view.getChildAt(i).findViewById(R.id.mealNameTextView)).getText().toString());
        }
        return names;
    }

    /** Runs the editor the list started and hands its result back to the list. */
    static void edit(MealListActivity list, String name, int hour, boolean delete) {
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // Checking the request code ties the result handed back below to the request the list
        // made.
        assertEquals(191, started.requestCode);
        ActivityController<MealEditorActivity> controller = Robolectric.buildActivity(MealEditorActivity.class, started.intent).setup();
        MealEditorActivity editor = controller.get();
        if (delete) {
            // Delete asks for confirmation in a bottom dialog. The test expects the row gone after
            // the next click, so in this dialog the button with the cancel id is the one that
            // confirms.
            editor.findViewById(R.id.deleteMeal).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.bottom_dialog_button_cancel).performClick();
        } else {
            // A null name keeps the meal's current name, so only its time changes.
            if (name != null) ((EditText) editor.findViewById(R.id.mealNameEditText)).setText(name);
            TimePicker picker = editor.findViewById(R.id.timePicker);
            picker.setHour(hour);
            // The minute is always 0, so the hour alone decides a meal's place in the time order.
            picker.setMinute(0);
            // When the ready button is not visible, Back is used to leave the editor; the
            // isFinishing assert after it holds the editor to finishing either way.
            if (editor.findViewById(R.id.readyButton).getVisibility() == android.view.View.VISIBLE) {
                editor.findViewById(R.id.readyButton).performClick();
            } else {
                editor.onBackPressed();
            }
        }
        assertTrue(editor.isFinishing());
        // The list gets exactly the code and intent the editor set, as onActivityResult would; the
        // idle lets any refresh the list posts reach its rows.
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    /** Opens the meal step of the medicine editor for a new medicine with this name. */
    static MealTimeFragment mealStep(ActivityMedicineEditor activity, String name) {
        ((EditText) activity.findViewById(R.id.medicineNameEditText)).setText(name);
        // Next leaves the name step; the frequency option and then the meal scheme lead to the
        // meal step, which ends up in fragmentLayout.
        activity.findViewById(R.id.button_next).performClick();
        idle();
        ((FastAddFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)).presenter.frequencyOptionView.performClick();
        idle();
        activity.findViewById(R.id.mealSchemeTextView).performClick();
        idle();
        return (MealTimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    /** Makes a medicine in the editor taken at the meals, on the intake dialog's tab (0 before, 1 during) and minutes. */
    static void medicineTiedTo(String name, int tab, int minutes, IntakeSchedule... meals) {
        ActivityMedicineEditor activity = Robolectric.buildActivity(ActivityMedicineEditor.class).setup().get();
        idle();
        MealTimeFragment step = mealStep(activity, name);
        // The dependency value opens the dialog that sets when the intake falls relative to the
        // meal: its tab picks before or during, and its picker holds the minutes.
        step.getView().findViewById(R.id.dependencyValueTextView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TabLayout) dialog.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        ((NumberPicker) dialog.findViewById(R.id.minuteNumberPicker)).setValue(minutes);
        dialog.findViewById(R.id.bottom_dialog_button_success).performClick();
        // Meals are selected straight on the frequency editor rather than by clicking rows.
        for (IntakeSchedule meal : meals) step.frequencyEditor.setIntakeSelected(meal, true);
        // The step's ready button ends the meal step, and the editor's own ready button then saves
        // the medicine.
        step.getView().findViewById(R.id.readyButton).performClick();
        idle();
        activity.findViewById(R.id.readyButton).performClick();
        idle();
    }

    @Test
    public void mealsMadeInTheEditorShowInTimeOrderAndEditsShowAtOnce() {
        MealListActivity list = Robolectric.buildActivity(MealListActivity.class).setup().get();
        idle();
        // Meals are made in the order Dinner 19:00, Breakfast 8:00, Lunch 13:00, so a list kept in
        // creation order would fail the assert below.
        String[] names = {"Dinner", "Breakfast", "Lunch"};
        int[] hours = {19, 8, 13};
        for (int i = 0; i < 3; i++) {
            list.findViewById(R.id.createMeal).performClick();
            edit(list, names[i], hours[i], false);
        }
        assertEquals(List.of("Breakfast", "Lunch", "Dinner"), rows(list));

        // Editing lunch to 6:00 moves it to the top; the name change shows too.
        RecyclerView view = list.findViewById(R.id.mealRecyclerView);
        // After sorting, the second row is Lunch at 13:00; moving it to 6:00 puts it above
        // Breakfast at 8:00.
        view.getChildAt(1).performClick();
        edit(list, "Early lunch", 6, false);
        assertEquals(List.of("Early lunch", "Breakfast", "Dinner"), rows(list));

        // Deleting breakfast removes its row.
        view.getChildAt(1).performClick();
        // After that move the second row is Breakfast, which is the meal deleted here.
        edit(list, null, 0, true);
        assertEquals(List.of("Early lunch", "Dinner"), rows(list));
    }

    @Test
    public void newMealShowsUpInTheMealStepOfTheMedicineEditorAtOnce() {
        ActivityMedicineEditor activity = Robolectric.buildActivity(ActivityMedicineEditor.class).setup().get();
        idle();
        MealTimeFragment step = mealStep(activity, "Enzyme");
        // The count is taken first, so the assert below measures only the meal made here.
        int before = step.frequencyEditor.adapter.getMeals().size();

        step.getView().findViewById(R.id.createMealButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        MealEditorActivity editor = Robolectric.buildActivity(MealEditorActivity.class, started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.mealNameEditText)).setText("Snack");
        editor.findViewById(R.id.readyButton).performClick();
        // The result goes back to the medicine editor, which must add the new meal to the open
        // step without the step being reopened.
        shadowOf(activity).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        assertEquals(before + 1, step.frequencyEditor.adapter.getMeals().size());
    }

    @Test
    public void aMealsNewTimeMovesTheIntakesTiedToItWithTheirRecordsAndAlarms() {
        Database db = new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
        IntakeSchedule breakfast = new MealDao(db).createMeal("Breakfast", 7, 30, 1);
        IntakeSchedule dinner = new MealDao(db).createMeal("Dinner", 19, 0, 1);
        // Enzyme is taken on the before tab at 30 minutes and Probiotic on the during tab at 0,
        // both at breakfast and dinner.
        medicineTiedTo("Enzyme", 0, 30, breakfast, dinner);
        medicineTiedTo("Probiotic", 1, 0, breakfast, dinner);

        // Breakfast moves to 08:00 in the meal editor.
        MealListActivity list = Robolectric.buildActivity(MealListActivity.class).setup().get();
        idle();
        assertEquals(List.of("Breakfast", "Dinner"), rows(list));
        ((RecyclerView) list.findViewById(R.id.mealRecyclerView)).getChildAt(0).performClick();
        // Breakfast is the first row, at 7:30 ahead of Dinner at 19:00, and moves to 08:00 with
        // its name kept.
        edit(list, null, 8, false);

        // Stored: 30 minutes before the meal and during it.
        List<String> stored = new ArrayList<>();
        for (Medicine medicine : new MedicineRepository(db).getCompletedMedicines()) {
            for (IntakeTime intake : new MedicineIntakeDao(db).findByIds(medicine.getReminderIds())) {
                stored.add(medicine.getName() + " " + new DateTime(intake.getTime()).toString("HH:mm"));
            }
        }
        // Sorting as strings removes any dependence on the order the repository returns medicines
        // in.
        java.util.Collections.sort(stored);
        // Worked through: 08:00 minus 30 gives Enzyme 07:30, 19:00 minus 30 gives 18:30, and
        // Probiotic follows the meals at 08:00 and 19:00; at the old breakfast time Enzyme would
        // have read 07:00.
        assertEquals(List.of("Enzyme 07:30", "Enzyme 18:30", "Probiotic 08:00", "Probiotic 19:00"), stored);
        // Tomorrow's timetable and the alarms follow.
        List<String> tomorrow = new ArrayList<>();
        for (MedicineIntakeItem item : new ScheduleBuilder(new MedicineRepository(db), new IntakeRecordDao(db),
                new ItemFactory(list, new SettingsDao(db))).getItems(DateTime.now().plusDays(1))) {
            tomorrow.add(item.getTitle() + " " + new DateTime(item.getStartTime()).toString("HH:mm"));
        }
        // The timetable for tomorrow comes in start-time order, so Enzyme and Probiotic
        // interleave.
        assertEquals(List.of("Enzyme 07:30", "Probiotic 08:00", "Enzyme 18:30", "Probiotic 19:00"), tomorrow);
        List<String> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(list.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Alarm times are formatted in the default zone, the same way as the stored intake
            // times above.
            alarms.add(new DateTime(alarm.getTriggerAtMs()).toString("HH:mm"));
        }
        assertTrue(alarms.containsAll(List.of("07:30", "08:00")));
        // 07:00 was Enzyme's alarm for breakfast at 7:30; it must be gone, not kept beside the new
        // 07:30 one.
        assertFalse(alarms.contains("07:00"));
    }
}
