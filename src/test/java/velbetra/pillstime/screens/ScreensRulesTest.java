/*
 * Drives three editor screens under Robolectric against the app's own database and reads the
 * results back through repositories and DAOs, not through the screens. The helpers share one path:
 * db() wraps the application's helper, openReception builds and resumes the editor for a reception
 * id, and pickTime changes the hour through the screen's time dialog. Because the screens and the
 * tests reach the same database, each test seeds rows, acts on the views, then checks what was
 * stored.
 */
package velbetra.pillstime.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import java.io.File;
import java.io.FileOutputStream;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Database;
import unnamed.IntakeSchedule;
import unnamed.MealDao;
import unnamed.MedicineFileRepository;
import unnamed.NotificationRecord;
import unnamed.ReceptionRepository;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime._logic.ReceptionEditor.ReceptionEditorActivity;
import velbetra.pillstime._logic.Tabs.MedicineFiles.ActivityApplyMedicineFile;

/**
 * Rules the screens rest on: an edited reception is saved on leaving (a new one only by "create"),
 * the offset is kept in hours and minutes, a meal can't be left without a name, and a new file is
 * stored once however often its screen pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensRulesTest {

    static void idle() {
        // Runs every task queued on the main looper, so work the activity posts during setup is
        // done before the test touches its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Database db() {
        // Each call wraps the same application-level helper, so a test reads exactly what an
        // activity wrote.
        return new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
    }

    static ReceptionEditorActivity openReception(long receptionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceptionEditorActivity.class);
        // The editor reads the reception to edit from this extra; -1 is passed below to open it
        // for a new reception.
        intent.putExtra("receptionId", receptionId);
        // setup() takes the activity through create, start and resume, as a user opening the
        // screen would.
        ReceptionEditorActivity activity = Robolectric.buildActivity(ReceptionEditorActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void pickTime(ReceptionEditorActivity activity, int hour) {
        // Clicking the time view is expected to open a dialog; getLatestDialog picks that dialog
        // up.
        activity.findViewById(R.id.timeView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(hour);
        // Only the hour is changed and the dialog is confirmed, so the minutes stay as the picker
        // had them.
        dialog.findViewById(R.id.readyButton).performClick();
    }

    @Test
    public void editedReceptionIsSavedOnLeavingButANewOneOnlyByCreate() {
        ReceptionRepository receptions = new ReceptionRepository(db());
        // Both expected times come from this same day: the row is stored at 9:00, and the editor
        // should move it to 15:00.
        DateTime day = DateTime.now().withTimeAtStartOfDay().plusDays(3);
        // 1 h 30 min before.
        long id = receptions.insert(new NotificationRecord(0, day.withHourOfDay(9).getMillis(), 1, 5_400_000L, "Teeth", -1, 1));

        ReceptionEditorActivity editor = openReception(id);
        // An existing reception has no create button, so leaving the screen is the only way its
        // changes can reach the database.
        assertEquals(View.GONE, editor.findViewById(R.id.createButton).getVisibility());
        pickTime(editor, 15);
        editor.findViewById(R.id.backButton).performClick();
        assertTrue(editor.isFinishing());
        NotificationRecord saved = receptions.findById(id);
        assertEquals(day.withHourOfDay(15).getMillis(), saved.getTime());
        // The 5,400,000 ms offset must come back unchanged, so splitting it into 1 hour and 30
        // minutes and joining it again must not lose or round anything.
        assertEquals(5_400_000L, saved.getNotificationOffset());
        assertEquals("Teeth", saved.getNote());

        // A new reception left by "back" is not stored.
        ReceptionEditorActivity creating = openReception(-1);
        pickTime(creating, 11);
        creating.findViewById(R.id.backButton).performClick();
        assertTrue(creating.isFinishing());
        // The reception inserted above also has doctor id -1, so a count of 1 shows that the new
        // one was not stored.
        assertEquals(1, receptions.findByDoctorId(-1).size());
    }

    @Test
    public void mealCannotBeLeftWithAnEmptyName() {
        IntakeSchedule meal = new MealDao(db()).createMeal("Lunch", 13, 0, 1);
        // The arguments are written into a Bundle and passed as extras, in the same form the
        // editor reads them.
        MealEditorActivity.MealArgs args = new MealEditorActivity.MealArgs(meal.getId(), 2, true);
        android.os.Bundle bundle = new android.os.Bundle();
        args.saveToBundle(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MealEditorActivity.class).putExtras(bundle);
        MealEditorActivity editor = Robolectric.buildActivity(MealEditorActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.mealNameEditText)).setText("");
        // With an empty name, back must keep the screen open and show a dialog instead of
        // finishing.
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) editor.findViewById(R.id.mealNameEditText)).setText("Late lunch");
        // Once a name is set, back both finishes the screen and writes the new name to the meal
        // row.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertEquals("Late lunch", new MealDao(db()).getMeal(meal.getId()).getName());
    }

    @Test
    public void newFileIsStoredOnceHoweverOftenTheScreenPauses() throws Exception {
        // A real 64x64 PNG is written so the screen has an image file to load from the path it is
        // given.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityApplyMedicineFile.class);
        // Id 0 together with an image path opens the screen for a file that is not stored yet.
        intent.putExtra("id", 0L);
        intent.putExtra("imagePathKey", picture.getAbsolutePath());
        ActivityController<ActivityApplyMedicineFile> controller = Robolectric.buildActivity(ActivityApplyMedicineFile.class, intent).setup();
        ((EditText) controller.get().findViewById(R.id.filesEditText)).setText("Scan");
        // The first pause stores the file; after resume, the next pause must update that same row
        // rather than insert a second one.
        controller.pause().resume();
        ((EditText) controller.get().findViewById(R.id.filesEditText)).setText("Scan, page 1");
        controller.pause();
        MedicineFileRepository files = new MedicineFileRepository(db());
        // One row holding the last description shows that two pauses gave one insert and then one
        // update.
        assertEquals(1, files.findAll().size());
        assertEquals("Scan, page 1", files.findAll().get(0).getDescription());
    }
}
