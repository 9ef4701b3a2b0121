/*
 * Tests the medkit tab of the main activity. Medicines are written straight into the Medicine
 * table with start, finish and paused values, then the main activity is opened on the medkit tab.
 * Helpers read the MedkitAdapter's flat item list together with its three group lists, so the
 * members of a collapsed group still count. openInfo asks the adapter to open a medicine's detail
 * and returns the fragment that then fills frame_main. The tests press its toolbar buttons and
 * check the store, the regrouped list, the photo and what Back shows.
 */
package velbetra.pillstime.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Database;
import unnamed.DoctorPickerFragment;
import unnamed.MedicineInfoFragment;
import unnamed.MedicineRepository;
import unnamed.MedkitAdapter;
import unnamed.MedkitFragment;
import unnamed.PillModels;
import unnamed.ScheduleFragment;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Medkit tab of the main screen: medicines in their groups, and the medicine info opened from a
 * row, whose pause and remove change the store and the list, and which shows the stored photo.
 */
@RunWith(RobolectricTestRunner.class)
public class MedkitTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Database db() {
        // Uses the app's own helper, so rows written here are the rows the activity reads.
        return new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
    }

    static long medicine(String name, DateTime start, DateTime finish, boolean paused) {
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        cv.put("initialIntakeTime", start.getMillis());
        cv.put("finishIntakeTime", finish.getMillis());
        cv.put("isPaused", paused ? 1 : 0);
        // Each row is written as complete, with only these five columns set and no editor
        // involved.
        cv.put("isComplete", 1);
        // The returned id is what later lookups and the editor's extra are compared against.
        return db().insert("Medicine", cv);
    }

    /** Names per group: what is shown under each header plus what a collapsed group holds. */
    static List<List<String>> groups(MedkitAdapter adapter) {
        List<List<String>> groups = new ArrayList<>();
        List<String> current = null;
        // flatItems is what the list shows; every header opens a new name list, and the medicine
        // rows after it join that list.
        for (PillModels item : adapter.flatItems) {
            if (item.isHeader()) {
                current = new ArrayList<>();
                groups.add(current);
                // Group id 0 takes firstGroup, 1 takes secondGroup, and any other id takes
                // thirdGroup; these lists still hold the members of a collapsed group that
                // flatItems leaves out.
                List<PillModels> hidden = item.getGroupId() == 0 ? adapter.firstGroup
                        : item.getGroupId() == 1 ? adapter.secondGroup : adapter.thirdGroup;
                for (PillModels child : hidden) {
                    // Only entries that are medicines add a name.
                    if (child.isMedicine()) current.add(child.getModel().medicine.getName());
                }
            } else if (item.isMedicine()) {
                current.add(item.getModel().medicine.getName());
            }
        }
        return groups;
    }

    static MedkitAdapter medkit(MainActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_main);
        // Asserting the medkit here makes each helper call also check that frame_main is back on
        // the tab.
        assertTrue(fragment instanceof MedkitFragment);
        return ((MedkitFragment) fragment).controller.adapter;
    }

    static MedicineInfoFragment openInfo(MainActivity activity, String name) {
        MedkitAdapter adapter = medkit(activity);
        for (PillModels item : adapter.flatItems) {
            // Only a medicine showing in flatItems can be opened, so a member of a collapsed group
            // is not found.
            if (item.isMedicine() && item.getModel().medicine.getName().equals(name)) {
                adapter.openDetail(item.getModel().medicine);
            }
        }
        idle();
        // The cast holds only if opening the detail replaced frame_main with the info fragment.
        return (MedicineInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    @Test
    public void medicinesShowInTheirGroupsAndPauseAndRemoveChangeThem() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        // Aspirin started yesterday and runs five more days, Ibuprofen starts in two days, and
        // Vitamin D is paused, so each of the three groups holds one name.
        long aspirin = medicine("Aspirin", today.minusDays(1), today.plusDays(5), false);
        medicine("Ibuprofen", today.plusDays(2), today.plusDays(9), false);
        long vitamin = medicine("Vitamin D", today.minusDays(3), today.plusDays(3), true);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_medkit);
        idle();

        List<List<String>> groups = groups(medkit(activity));
        assertEquals(3, groups.size());
        assertEquals(List.of("Aspirin"), groups.get(0));
        assertEquals(List.of("Ibuprofen"), groups.get(1));
        assertEquals(List.of("Vitamin D"), groups.get(2));

        // Pause from the medicine info: stored paused, and back in the medkit it moved.
        MedicineInfoFragment info = openInfo(activity, "Aspirin");
        assertEquals("Aspirin", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Edit opens the medicine editor on this medicine.
        activity.findViewById(R.id.button_edit).performClick();
        // The edit button starts the medicine editor with this medicine's id in medicineIdKey.
        assertEquals(aspirin, shadowOf(activity).getNextStartedActivity().getLongExtra("medicineIdKey", -1));
        activity.findViewById(R.id.button_pause).performClick();
        // The pause is stored at once, before the info screen is left.
        assertTrue(new MedicineRepository(db()).findById(aspirin).isPaused());
        // Popping the back stack returns frame_main to the medkit; the pop runs on the idle.
        activity.getSupportFragmentManager().popBackStack();
        idle();
        groups = groups(medkit(activity));
        assertTrue(groups.get(0).isEmpty());
        // groups() also reads collapsed lists, so this holds whether or not the third group is
        // open.
        assertTrue(groups.get(2).contains("Aspirin"));

        // Remove, confirmed in the bottom dialog: gone from the store and the list. The third group
        // opens from its header first.
        medkit(activity).toggleGroup(2);
        idle();
        openInfo(activity, "Vitamin D");
        activity.findViewById(R.id.toolbar_button_remove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // As with a meal, the cancel-id button here confirms the removal, which the row count
        // checks.
        dialog.findViewById(R.id.bottom_dialog_button_cancel).performClick();
        idle();
        // Zero rows for this id show the medicine was deleted from the store, not just hidden from
        // the list.
        assertEquals(0, db().rawQuery("SELECT * FROM Medicine WHERE id = " + vitamin).getCount());
        groups = groups(medkit(activity));
        assertFalse(groups.get(2).contains("Vitamin D"));
        assertTrue(groups.get(2).contains("Aspirin"));
    }

    @Test
    public void storedPhotoShowsInTheMedicineInfo() throws Exception {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        long aspirin = medicine("Aspirin", today.minusDays(1), today.plusDays(5), false);
        // The photo path is set with SQL, reusing the PNG that FilesTabTest writes.
        PillsTimeApp.getDbHelper().getWritableDatabase().execSQL("UPDATE Medicine SET photoPath = ? WHERE id = ?",
                new Object[]{FilesTabTest.makePicture().getAbsolutePath(), aspirin});

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_medkit);
        idle();
        openInfo(activity, "Aspirin");
        // Glide decodes the file on its own threads and posts the result to the main looper.
        ImageView photo = activity.findViewById(R.id.photo);
        // Polls at most 100 times at 50 ms, about five seconds, and idles each time so a result
        // posted to the looper is applied; the loop stops as soon as a drawable is set.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void backFromAScreenOverATabShowsTheTabAgain() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        medicine("Aspirin", today.minusDays(1), today.plusDays(5), false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.action_medkit);
        idle();

        // The medicine info's back arrow, then the system Back: the medkit each time.
        openInfo(activity, "Aspirin");
        // The toolbar back arrow must return to the medkit just as the system Back does below.
        activity.findViewById(R.id.toolbar_button_back).performClick();
        idle();
        medkit(activity);
        openInfo(activity, "Aspirin");
        activity.onBackPressed();
        idle();
        medkit(activity);
        // Back with the info pushed pops it and does not finish the activity.
        assertFalse(activity.isFinishing());

        // The add menu's doctor list over the timetable: Back shows the timetable and the menu.
        navigation.setSelectedItemId(R.id.action_timetable);
        idle();
        // The doctors button of the add menu puts the doctor picker over the timetable.
        activity.findViewById(R.id.fab_doctors).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof DoctorPickerFragment);
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof ScheduleFragment);
        // Back shows the timetable again with its add menu visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_menu).getVisibility());
        assertFalse(activity.isFinishing());

        // With nothing pushed, Back leaves the app.
        activity.onBackPressed();
        // With nothing left on the back stack, Back finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
