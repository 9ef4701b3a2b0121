/*
 * Drives the doctor and reception screens of the app end to end under Robolectric, then checks the
 * resulting database rows, list counts, dialogs, started intents and scheduled alarms. Each test
 * builds real activities, clicks their views, hands results between separately built activities by
 * hand, and then reads the stored records back through the repositories. The static helpers carry
 * the shared steps: draining the main looper, opening the app's writable database, forcing a
 * RecyclerView layout, making a doctor through the editor and avatar screens, and opening the main
 * screen's add menu. The Joda-Time clock is the one piece of global state a test changes, so it is
 * reset after every test.
 */
package velbetra.pillstime.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppointmentsFragment;
import unnamed.Database;
import unnamed.DatePickerFragment;
import unnamed.DoctorEditorFragment;
import unnamed.DoctorPickerFragment;
import unnamed.DoctorRecord;
import unnamed.DoctorRepository;
import unnamed.NoteEditorFragment;
import unnamed.NotificationRecord;
import unnamed.ReceptionRepository;
import unnamed.ReceptionScheduleItem;
import unnamed.ScheduleFragment;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.Doctor.DoctorEditor.DoctorEditorActivity;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime._logic.Reception.ReceptionActivity;
import velbetra.pillstime._logic.ReceptionEditor.DoctorAvatarSelectionActivity;
import velbetra.pillstime._logic.ReceptionEditor.ReceptionEditorActivity;

/**
 * Doctors (editor, avatar, picker with the free limit, the list from the add menu) and receptions
 * (editor from the add menu, the doctor's tab, done / defer / cancel on the reception screen).
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorsReceptionsTest {

    /**
     * Runs every task queued on the main looper, so posted work such as fragment transactions and
     * list updates has finished before the next assertion reads the screen.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Wraps the writable database from the app's helper in a new Database on each call; tests
     * build their repositories from it and read what the screens stored.
     */
    static Database db() {
        return new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
    }

    /**
     * A measure spec of 0 is UNSPECIFIED with size 0, and the layout gives a fixed 1000 by 3000
     * pixel frame. Without a layout pass the RecyclerView has no child views, so getChildAt and
     * findViewHolderForAdapterPosition would find nothing to click.
     */
    static void layout(RecyclerView view) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 3000);
    }

    /** Makes a doctor through the editor; the avatar comes from the avatar screen. */
    static void makeDoctor(Intent intent, String name, int avatar) {
        // The intent comes from whichever screen started the editor, so its extras decide what the
        // editor opens with; setup runs the activity through create, start and resume.
        DoctorEditorActivity editor = Robolectric.buildActivity(DoctorEditorActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.doctorNameEditText)).setText(name);
        ((EditText) editor.findViewById(R.id.doctorSpecializationEditText)).setText("Therapist");
        // Tapping the image starts the avatar screen for a result, and that request is then built
        // and run as an activity of its own.
        editor.findViewById(R.id.doctorImageView).performClick();
        ShadowActivity.IntentForResult forAvatar = shadowOf(editor).getNextStartedActivityForResult();
        DoctorAvatarSelectionActivity avatars = Robolectric.buildActivity(DoctorAvatarSelectionActivity.class, forAvatar.intent).setup().get();
        // The avatar argument indexes four views, 0 to 3; any other value throws
        // ArrayIndexOutOfBoundsException. For example, 2 clicks avatar2, and the first test then
        // expects the stored image id to be 2.
        avatars.findViewById(new int[]{R.id.avatar0, R.id.avatar1, R.id.avatar2, R.id.avatar3}[avatar]).performClick();
        assertTrue(avatars.isFinishing());
        // Separately built activities do not pass results to each other here, so the avatar
        // screen's result code and data are delivered by hand together with the original request
        // intent.
        shadowOf(editor).receiveResult(forAvatar.intent, shadowOf(avatars).getResultCode(), shadowOf(avatars).getResultIntent());
        editor.findViewById(R.id.readyButton).performClick();
        assertTrue(editor.isFinishing());
        // Clears the queued started activities, so a later getNextStartedActivity does not return
        // the avatar screen or any other leftover from making the doctor.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Puts Joda-Time back on the system clock after each test, because one test fixes it at 06:00
     * and a fixed clock would otherwise carry into the tests that follow.
     */
    @After
    public void realTime() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** The main screen as the app opens it, with the add menu open. */
    static ActivityController<MainActivity> mainWithMenuOpen() {
        // After setup, one second of the main looper is run so delayed startup work is done before
        // the menu is touched.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        FloatingActionMenu menu = app.get().findViewById(R.id.fab_menu);
        menu.open(false);
        idle();
        assertTrue(menu.isOpened());
        return app;
    }

    /**
     * Takes the last fragment the manager lists as the one on top, which holds for a picker added
     * after the editor's own fragments; an empty list throws IndexOutOfBoundsException.
     */
    static Fragment top(ReceptionEditorActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    @Test
    public void doctorMadeInTheEditorShowsInThePickerAndTheFreeLimitStopsTheThird() {
        ActivityController<ReceptionEditorActivity> controller = Robolectric.buildActivity(ReceptionEditorActivity.class).setup();
        ReceptionEditorActivity receptionEditor = controller.get();
        idle();
        receptionEditor.findViewById(R.id.doctorView).performClick();
        idle();
        DoctorPickerFragment picker = (DoctorPickerFragment) top(receptionEditor);
        RecyclerView list = picker.getView().findViewById(R.id.doctorRecyclerView);
        // Zero rows means the test expects the database to start with no doctors.
        assertEquals(0, list.getAdapter().getItemCount());

        // "create" opens the doctor editor; the new doctor is listed when the picker shows again.
        picker.getView().findViewById(R.id.createDoctor).performClick();
        // The picker's create click started the doctor editor from the reception editor, and that
        // intent is what makeDoctor opens.
        makeDoctor(shadowOf(receptionEditor).getNextStartedActivity(), "Dr. Gray", 2);
        assertEquals(2, new DoctorRepository(db()).getAllDoctors().get(0).getImageId());
        // Pausing and resuming the reception editor stands in for returning from the doctor
        // editor, and the picker's count is expected to go from 0 to 1, and later from 1 to 2.
        controller.pause().resume();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());

        picker.getView().findViewById(R.id.createDoctor).performClick();
        makeDoctor(shadowOf(receptionEditor).getNextStartedActivity(), "Dr. Blue", 0);
        controller.pause().resume();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Unpaid: two doctors is the limit, "create" no longer opens the editor.
        picker.getView().findViewById(R.id.createDoctor).performClick();
        // With two doctors stored, create starts nothing, and the information text is expected to
        // name the limit of 2.
        assertNull(shadowOf(receptionEditor).getNextStartedActivity());
        assertTrue(((TextView) picker.getView().findViewById(R.id.informationProTextView)).getText().toString().contains("2"));
        // "Get Pro" opens the purchase dialog with the store's prices.
        picker.getView().findViewById(R.id.getProTextView).performClick();
        idle();
        Dialog purchase = ShadowDialog.getLatestDialog();
        assertTrue(purchase.isShowing());
        assertNotNull(purchase.findViewById(R.id.oneMonthPriceTextView));
        purchase.findViewById(R.id.firstLinkTextView).performClick();
        // The link's VIEW intent is read from the application's queue rather than the activity's.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        purchase.dismiss();

        // Picking a doctor closes the picker and shows it in the reception editor.
        layout(list);
        // Row 0 is expected to be the first doctor created, Dr. Gray, so the rows follow insertion
        // order.
        list.getChildAt(0).performClick();
        idle();
        assertEquals("Dr. Gray", ((TextView) receptionEditor.findViewById(R.id.nameTextView)).getText().toString());
    }

    @Test
    public void receptionIsMadeShownInTheDoctorsTabAndMarkedDoneDeferredCancelled() {
        DoctorRecord doctor = new DoctorRecord(0, "Dr. Gray", "Therapist", 1, "");
        new DoctorRepository(db()).insertDoctor(doctor);
        // The id is read back from the repository rather than taken from the record object passed
        // to insertDoctor.
        long doctorId = new DoctorRepository(db()).getAllDoctors().get(0).getId();
        // One Medicine row is tied to the doctor through doctorId; it is the single row the
        // appointments tab is later expected to list.
        android.content.ContentValues medicine = new android.content.ContentValues();
        medicine.put("name", "Aspirin");
        medicine.put("isComplete", 1);
        medicine.put("doctorId", doctorId);
        db().insert("Medicine", medicine);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceptionEditorActivity.class);
        // With doctorId in the intent, the saved reception is expected under this doctor, which
        // findByDoctorId confirms below.
        intent.putExtra("doctorId", doctorId);
        ActivityController<ReceptionEditorActivity> controller = Robolectric.buildActivity(ReceptionEditorActivity.class, intent).setup();
        ReceptionEditorActivity editor = controller.get();
        idle();
        // Date: today's month grid, ready keeps the selected day (today).
        editor.findViewById(R.id.dateView).performClick();
        idle();
        assertTrue(top(editor) instanceof DatePickerFragment);
        // Ready is pressed without touching the grid, so the date stays today.
        top(editor).getView().findViewById(R.id.readyButton).performClick();
        idle();
        // Time 10:30.
        editor.findViewById(R.id.timeView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.timePicker);
        picker.setHour(10);
        picker.setMinute(30);
        dialog.findViewById(R.id.readyButton).performClick();
        editor.findViewById(R.id.createButton).performClick();
        assertTrue(editor.isFinishing());

        ReceptionRepository receptions = new ReceptionRepository(db());
        List<NotificationRecord> stored = receptions.findByDoctorId(doctorId);
        assertEquals(1, stored.size());
        // The expected time is today at 00:00 in the default zone moved to 10:30. The stored value
        // must equal its millis exactly, so the seconds and millis of the stored time must be
        // zero.
        DateTime time = DateTime.now().withTimeAtStartOfDay().withHourOfDay(10).withMinuteOfHour(30);
        assertEquals(time.getMillis(), stored.get(0).getTime());
        long receptionId = stored.get(0).getRecordId();
        // The timetable's day query finds it on its day.
        assertEquals(1, receptions.getReceptionsBetween(time.withTimeAtStartOfDay(), time.withTimeAtStartOfDay().plusDays(1)).size());
        // Opened again, a changed note alone is kept when the editor closes.
        intent.putExtra("receptionId", receptionId);
        editor = Robolectric.buildActivity(ReceptionEditorActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.noteEditText)).setText("Bring the X-ray");
        editor.findViewById(R.id.backButton).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("Bring the X-ray", receptions.findById(receptionId).getNote());

        // The doctor's receptions tab lists it.
        Intent doctorIntent = new Intent(RuntimeEnvironment.getApplication(), DoctorEditorActivity.class);
        doctorIntent.putExtra("doctorId", doctorId);
        DoctorEditorActivity doctorEditor = Robolectric.buildActivity(DoctorEditorActivity.class, doctorIntent).setup().get();
        idle();
        DoctorEditorFragment tab = null;
        for (Fragment f : doctorEditor.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoctorEditorFragment) tab = (DoctorEditorFragment) f;
        }
        assertNotNull(tab);
        assertEquals(1, ((RecyclerView) tab.getView().findViewById(R.id.receptionRecyclerView)).getAdapter().getItemCount());
        // The appointments tab lists the doctor's medicines; the note tab writes the information.
        for (Fragment f : doctorEditor.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppointmentsFragment) {
                assertEquals(1, ((RecyclerView) f.getView().findViewById(R.id.appointmentRecyclerView)).getAdapter().getItemCount());
            }
            if (f instanceof NoteEditorFragment) {
                ((EditText) f.getView().findViewById(R.id.noteEditText)).setText("Room 12");
            }
        }
        // Leaving with back is what saves the doctor: the information takes the note tab's text
        // and the name stays as it was.
        doctorEditor.onBackPressed();
        assertTrue(doctorEditor.isFinishing());
        DoctorRecord edited = new DoctorRepository(db()).getDoctorById(doctorId);
        assertEquals("Room 12", edited.getInformation());
        assertEquals("Dr. Gray", edited.getName());

        // Defer by 2 h.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReceptionActivity.class);
        open.putExtra("doctorId", doctorId);
        open.putExtra("receptionId", receptionId);
        ReceptionActivity reception = Robolectric.buildActivity(ReceptionActivity.class, open).setup().get();
        BottomNavigationView menu = reception.findViewById(R.id.receptionNagivationView);
        // Choosing defer shows a time dialog. The test expects an hour value of 2 to move 10:30 to
        // 12:30 and the status to become 2.
        menu.setSelectedItemId(R.id.reception_menu_defer);
        dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(2);
        dialog.findViewById(R.id.readyButton).performClick();
        assertTrue(reception.isFinishing());
        NotificationRecord deferred = receptions.findById(receptionId);
        assertEquals(2, deferred.getStatus());
        assertEquals(time.plusHours(2).getMillis(), deferred.getTime());

        // Done at 11:00.
        reception = Robolectric.buildActivity(ReceptionActivity.class, open).setup().get();
        menu = reception.findViewById(R.id.receptionNagivationView);
        // The cancel warning is opened and left through its cancel button, which is expected to
        // change nothing, since the status read afterwards is the one set by ready.
        menu.setSelectedItemId(R.id.reception_menu_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        menu.setSelectedItemId(R.id.reception_menu_ready);
        dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(11);
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setMinute(0);
        dialog.findViewById(R.id.readyButton).performClick();
        NotificationRecord done = receptions.findById(receptionId);
        assertEquals(3, done.getStatus());
        // Done replaces the deferred 12:30 with today at 11:00 and sets status 3.
        assertEquals(DateTime.now().withTimeAtStartOfDay().withHourOfDay(11).getMillis(), done.getTime());

        // Cancel after the warning.
        reception = Robolectric.buildActivity(ReceptionActivity.class, open).setup().get();
        ((BottomNavigationView) reception.findViewById(R.id.receptionNagivationView)).setSelectedItemId(R.id.reception_menu_cancel);
        // Confirming the warning with its ready button sets status 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.readyButton).performClick();
        assertEquals(0, receptions.findById(receptionId).getStatus());
    }

    @Test
    public void addMenuReceptionIsStoredPlannedShownOnItsDayAndAlarmed() {
        // The app's clock at 06:00 today, so a reception at 10:30 today lies ahead.
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        // Only the Joda-Time clock is fixed; System.currentTimeMillis still reads the real time,
        // which matters for the alarm check below.
        DateTimeUtils.setCurrentMillisFixed(today.withHourOfDay(6).getMillis());
        ActivityController<MainActivity> app = mainWithMenuOpen();
        MainActivity main = app.get();
        main.findViewById(R.id.fab_reception).performClick();
        idle();
        assertFalse(((FloatingActionMenu) main.findViewById(R.id.fab_menu)).isOpened());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceptionEditorActivity.class.getName(), intent.getComponent().getClassName());
        // No receptionId extra means the editor is asked for a new reception.
        assertFalse(intent.hasExtra("receptionId"));

        // The editor covers the main screen, which Android pauses and stops.
        app.pause().stop();
        // No date is chosen in this editor, yet the record is expected today, so today is taken as
        // the editor's default date.
        ReceptionEditorActivity editor = Robolectric.buildActivity(ReceptionEditorActivity.class, intent).setup().get();
        idle();
        editor.findViewById(R.id.timeView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(10);
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setMinute(30);
        dialog.findViewById(R.id.readyButton).performClick();
        editor.findViewById(R.id.createButton).performClick();
        idle();
        assertTrue(editor.isFinishing());
        // Restarting and resuming the main screen mimics the editor closing, which lets the
        // timetable reload.
        app.restart().resume();
        idle();
        DateTime time = today.withHourOfDay(10).withMinuteOfHour(30);
        NotificationRecord stored = new ReceptionRepository(db()).getReceptionsBetween(today, today.plusDays(1)).get(0);
        assertEquals(time.getMillis(), stored.getTime());
        // A new reception is stored with status 1, the planned state the later comment relies on.
        assertEquals(1, stored.getStatus());

        // Its alarm: its time less the default hour's notice, on the system clock.
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        // Measures how far the fixed app clock is from the real clock. If the real time is 09:00,
        // appAhead is minus 3 hours, and a reminder at 09:30 app time, one hour before 10:30, is
        // expected at 12:30 on the system clock. The 5 second tolerance allows for time passing
        // during the test.
        long appAhead = DateTimeUtils.currentTimeMillis() - System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm reminder = null;
        // An alarm is matched by both its action and the reception id saved in its intent, so
        // alarms of other records are skipped.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            if ("velbetra.intent.HANDLE_RECEPTION_NOTIFICATION".equals(fired.getAction())
                    && fired.getLongExtra("receptionId", -1) == stored.getRecordId()) reminder = alarm;
        }
        assertTrue(Math.abs(reminder.triggerAtTime - (time.minusHours(1).getMillis() - appAhead)) < 5000);

        // Back on the timetable, today lists it at once, and as planned it opens without the
        // "already settled" question.
        ScheduleFragment schedule = (ScheduleFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
        // The timetable's list is read directly; its first item is expected to be this reception,
        // and its index there is used as its adapter position.
        ReceptionScheduleItem shown = (ReceptionScheduleItem) schedule.scheduleList.get(0);
        RecyclerView list = schedule.getView().findViewById(R.id.medicineRecyclerView);
        layout(list);
        list.findViewHolderForAdapterPosition(schedule.scheduleList.indexOf(shown)).itemView.performClick();
        assertEquals(ReceptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addMenuDoctorsListsThemAndARowOpensItsEditorWhichChangesAndDeletes() {
        DoctorRepository doctors = new DoctorRepository(db());
        doctors.insertDoctor(new DoctorRecord(0, "Dr. Gray", "Therapist", 1, ""));
        doctors.insertDoctor(new DoctorRecord(0, "Dr. Blue", "Dentist", 2, ""));
        MainActivity main = mainWithMenuOpen().get();
        main.findViewById(R.id.fab_doctors).performClick();
        idle();
        // While the doctors list is shown, the add menu is hidden; the empty-state view is hidden
        // as well because two doctors are listed.
        assertEquals(View.GONE, main.findViewById(R.id.fab_menu).getVisibility());
        DoctorPickerFragment shown = (DoctorPickerFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
        RecyclerView list = shown.getView().findViewById(R.id.doctorRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, shown.getView().findViewById(R.id.no_matter_view).getVisibility());
        // Unpaid with two doctors: "create" opens nothing.
        shown.getView().findViewById(R.id.createDoctor).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // A row opens that doctor's editor: a changed name is stored, delete removes the other one.
        layout(list);
        // Row 0 is expected to open the first doctor getAllDoctors returns, which is checked
        // through the doctorId extra.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(doctors.getAllDoctors().get(0).getId(), open.getLongExtra("doctorId", -1));
        DoctorEditorActivity editor = Robolectric.buildActivity(DoctorEditorActivity.class, open).setup().get();
        ((EditText) editor.findViewById(R.id.doctorNameEditText)).setText("Dr. Grey");
        // Back saves the changed name; row 1, Dr. Blue, is then opened and deleted, leaving only
        // Dr. Grey.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        list.getChildAt(1).performClick();
        editor = Robolectric.buildActivity(DoctorEditorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.deleteButton).performClick();
        assertTrue(editor.isFinishing());
        List<DoctorRecord> left = doctors.getAllDoctors();
        assertEquals(1, left.size());
        assertEquals("Dr. Grey", left.get(0).getName());

        // Back on the list: one doctor, so "create" opens an empty editor; the back button returns.
        shown.onResume();
        assertEquals(1, list.getAdapter().getItemCount());
        // One doctor is below the limit of two, so create now starts an editor whose intent has no
        // doctorId.
        shown.getView().findViewById(R.id.createDoctor).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(DoctorEditorActivity.class.getName(), create.getComponent().getClassName());
        assertFalse(create.hasExtra("doctorId"));
        // Back replaces the doctors list with the timetable and shows the add menu again.
        shown.getView().findViewById(R.id.backImageButton).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof ScheduleFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_menu).getVisibility());
    }
}
