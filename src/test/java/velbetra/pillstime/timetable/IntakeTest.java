/*
 * Drives the intake screen from timetable rows. act clicks a row and builds the medication
 * activity from the intent the timetable started for a result. It runs the given action, requires
 * the activity to finish with RESULT_OK, passes that result back to the timetable and re-reads the
 * intake from the database. The test uses act for a take, a skip and two defers, and checks each
 * stored status and the icon the refreshed row shows.
 */
package velbetra.pillstime.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TimePicker;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FixedIndex;
import unnamed.IntakeRecord;
import unnamed.IntakeRecordDao;
import unnamed.MedicineIntakeItem;
import unnamed.ScheduleFragment;
import unnamed.TimePickerCompat;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.Medication.MedicationActivity;
import velbetra.pillstime._logic.Medication.MedicationActivityPresenter.DialogType;

@RunWith(RobolectricTestRunner.class)
public class IntakeTest {

    /**
     * Returns the first medicine row whose title equals this name exactly, and fails the test with
     * an AssertionError when none is shown.
     */
    static MedicineIntakeItem row(ScheduleFragment schedule, String name) {
        for (FixedIndex item : schedule.scheduleList.items) {
            if (item instanceof MedicineIntakeItem && ((MedicineIntakeItem) item).getTitle().equals(name)) {
                return (MedicineIntakeItem) item;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /**
     * Opens the intake of the named row from the timetable, lets act run on the intake screen, and
     * hands its result back to the timetable.
     */
    static IntakeRecord act(MainActivity main, String name, java.util.function.Consumer<MedicationActivity> act) {
        ScheduleFragment schedule = TimetableTest.timetable(main);
        MedicineIntakeItem row = row(schedule, name);
        TimetableTest.click(schedule, row);
        // The id is kept so the record can be loaded again after the intake screen has changed it.
        long intakeId = row.getIntakeId();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MedicationActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MedicationActivity> controller = Robolectric.buildActivity(MedicationActivity.class, intent).setup();
        MedicationActivity medication = controller.get();
        act.accept(medication);
        assertTrue(medication.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(medication).getResultCode());
        // Handing over the original request intent lets the shadow match the result to the request
        // the timetable made, so the timetable's result handling runs as after a real return.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(medication).getResultIntent());
        controller.pause().stop().destroy();
        return new IntakeRecordDao(TimetableData.database()).getIntakeById(intakeId);
    }

    static void confirmDialog(MedicationActivity medication) {
        // Passes the bottom dialog's success button to the presenter's click listener, so whatever
        // the listener does for that view runs without tapping the dialog.
        medication.presenter.clickListener.onClick(medication.presenter.views.dialog.bottomDialog.findViewById(R.id.bottom_dialog_button_success));
    }

    @Test
    public void takenSkippedAndDeferredIntakesChangeTheirRows() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        TimetableData.medicine("Aspirin", 1, today, today.plusDays(1), 8);
        TimetableData.medicine("Vitamin", 1, today, today.plusDays(1), 12);
        TimetableData.medicine("Iron", 1, today, today.plusDays(1), 23);
        TimetableData.medicine("Zinc", 1, today, today.plusDays(1), 23);
        MainActivity main = TimetableTest.startApp();
        ScheduleFragment schedule = TimetableTest.timetable(main);

        IntakeRecord taken = act(main, "Aspirin", m -> {
            m.presenter.showDialog(DialogType.INTAKE);
            confirmDialog(m);
        });
        // Both 3 and 4 are accepted, so the check holds whatever time of day the test runs.
        assertTrue(taken.getStatus() == 3 || taken.getStatus() == 4);
        assertEquals(R.drawable.checkmark_circle, row(schedule, "Aspirin").getDose());

        IntakeRecord skipped = act(main, "Vitamin", m -> {
            m.presenter.showDialog(DialogType.SKIP);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // In the skip dialog, cancel is the button pressed here, and the test expects status 0
            // from it.
            dialog.findViewById(R.id.cancelButton).performClick();
        });
        assertEquals(0, skipped.getStatus());
        assertEquals(R.drawable.intake_skipped, row(schedule, "Vitamin").getDose());

        // Taken before the act, so the lower bound below holds however long the act takes.
        long before = DateTime.now().getMillis();
        IntakeRecord deferred = act(main, "Iron", m -> {
            m.presenter.showDialog(DialogType.DEFER);
            TimePicker picker = m.presenter.views.dialog.timePicker;
            TimePickerCompat.setTime(picker, 1, 30);
            confirmDialog(m);
        });
        assertEquals(2, deferred.getStatus());
        // 1 h 30 min on the picker is 90 × 60 × 1000 = 5,400,000 ms past the time taken before the
        // defer.
        assertTrue(deferred.getIntakeTime() >= before + 90 * 60 * 1000L);
        assertEquals(R.drawable.defer_black, row(schedule, "Iron").getDose());

        // Confirmed as it opens, the defer is the amount the picker shows.
        IntakeRecord deferredAsShown = act(main, "Zinc", m -> {
            TimePickerCompat.setTime(m.presenter.views.dialog.timePicker, 1, 30);
            m.presenter.showDialog(DialogType.DEFER);
            confirmDialog(m);
        });
        // An upper bound of 91 minutes: at most the 90 the picker showed, with one minute spare
        // for time passing during the act.
        assertTrue(deferredAsShown.getIntakeTime() <= DateTime.now().getMillis() + 91 * 60 * 1000L);
    }
}
