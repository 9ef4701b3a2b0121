/*
 * Runs the main screen's timetable end to end. startApp builds MainActivity and lets queued work
 * run, and timetable fetches the schedule fragment. shownMedicines reads the fragment's medicine
 * rows, click lays out the list and taps a row, and showDay selects a date. The tests cover which
 * intakes and receptions each day shows, filtering by a medicine picked in search, the day result
 * opened when the app is paused, and the cat banner that disappears once clicked.
 */
package velbetra.pillstime.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppEventRepository;
import unnamed.Database;
import unnamed.DoctorRecord;
import unnamed.DoctorRepository;
import unnamed.FixedIndex;
import unnamed.IdentityKey;
import unnamed.Medicine;
import unnamed.MedicineIntakeItem;
import unnamed.NotificationRecord;
import unnamed.ReceptionRepository;
import unnamed.ReceptionScheduleItem;
import unnamed.ScheduleFragment;
import velbetra.pillstime.Models.Adapter.Schedule.ScheduleItemType;
import velbetra.pillstime.Models.Constants.WhichDayResult;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.DayResult.DayResultActivity;
import velbetra.pillstime._logic.MedicineSearch.MedicineSearchActivity;
import velbetra.pillstime._logic.Reception.ReceptionActivity;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    /**
     * Start of the current day, computed once when the class loads and shared by every test here.
     */
    static final DateTime TODAY = DateTime.now().withTimeAtStartOfDay();

    static MainActivity startApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper by one second and runs the tasks due, so work the activity
        // posted during setup is done before the timetable is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    static ScheduleFragment timetable(MainActivity main) {
        return (ScheduleFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /**
     * Titles of the medicine rows in list order; receptions, banners and other items are skipped.
     */
    public static List<String> shownMedicines(ScheduleFragment schedule) {
        List<String> names = new ArrayList<>();
        for (FixedIndex item : schedule.scheduleList.items) {
            if (item instanceof MedicineIntakeItem) names.add(((MedicineIntakeItem) item).getTitle());
        }
        return names;
    }

    static void click(ScheduleFragment schedule, FixedIndex item) {
        RecyclerView list = schedule.getView().findViewById(R.id.medicineRecyclerView);
        // A RecyclerView binds view holders only once it is laid out, so a fixed 480×2000 layout
        // is forced. A row beyond those 2000 pixels would have no holder, and the lookup would
        // give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Relies on the adapter position being the item's index in scheduleList.
        list.findViewHolderForAdapterPosition(schedule.scheduleList.indexOf(item)).itemView.performClick();
    }

    static void showDay(ScheduleFragment schedule, DateTime day) {
        // Changes the shown day without tapping the strip; the list is read right after this, so
        // the selection must update the list at once.
        schedule.dateProvider.selectDate(schedule.timeScroller.daysRecyclerView, day);
    }

    @Test
    public void dayStripShowsEachMedicinesIntakesOnItsDays() {
        TimetableData.medicine("Aspirin", 1, TODAY, TODAY.plusDays(2), 9);
        // Interval 0 confines Vitamin to its start day, tomorrow, at 20:00; Aspirin runs daily at
        // 09:00 from today until two days on.
        TimetableData.medicine("Vitamin", 0, TODAY.plusDays(1), TODAY.plusDays(1), 20);
        Database db = TimetableData.database();
        new DoctorRepository(db).insertDoctor(new DoctorRecord(0, "Dr. Lee", "Therapist", 0, ""));
        // The doctor was built with id 0, so the stored id is read back to link the reception to
        // it.
        long doctorId = new DoctorRepository(db).getAllDoctors().get(0).getId();
        new ReceptionRepository(db).insert(new NotificationRecord(0, TODAY.plusDays(1).withHourOfDay(10).getMillis(), 1, 0, "", doctorId, 1));
        MainActivity main = startApp();
        ScheduleFragment schedule = timetable(main);

        // Today only Aspirin has an intake; the reception and Vitamin fall on tomorrow.
        assertEquals(Collections.singletonList("Aspirin"), shownMedicines(schedule));
        showDay(schedule, TODAY.plusDays(1));
        assertEquals(Arrays.asList("Aspirin", "Vitamin"), shownMedicines(schedule));
        // Index 1 fits items in time order: Aspirin at 09:00, the reception at 10:00, Vitamin at
        // 20:00.
        ReceptionScheduleItem reception = (ReceptionScheduleItem) schedule.scheduleList.get(1);
        assertEquals("Dr. Lee", reception.getTitle());
        click(schedule, reception);
        assertEquals(ReceptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        showDay(schedule, TODAY.plusDays(4));
        // Four days on is past both medicines' end dates, so no medicine rows remain.
        assertEquals(Collections.emptyList(), shownMedicines(schedule));
    }

    @Test
    public void searchedMedicineFiltersTheTimetable() {
        TimetableData.medicine("Aspirin", 1, TODAY, TODAY.plusDays(2), 9);
        Medicine vitamin = TimetableData.medicine("Vitamin", 1, TODAY, TODAY.plusDays(2), 20);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivity main = app.get();
        ScheduleFragment schedule = timetable(main);

        schedule.getView().findViewById(R.id.imageButton).performClick();
        Intent searchIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The timetable is paused and stopped while search is in front, as when one activity
        // covers another.
        app.pause().stop();
        MedicineSearchActivity search = Robolectric.buildActivity(MedicineSearchActivity.class, searchIntent).setup().get();
        // "vi" must match "Vitamin" despite its capital V, and must not match "Aspirin".
        search.searchField.setText("vi");
        assertEquals(Collections.singletonList("Vitamin"), search.filteredNames);
        // The shadow creates the list's row views so item 0 can be clicked.
        shadowOf(search.resultsList).populateItems();
        shadowOf(search.resultsList).performItemClick(0);

        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(vitamin.getId(), result.getLongExtra("medicineId", -1));
        // Restart, then the result, then resume follows the order Android uses when it returns to
        // an activity with a result.
        app.restart();
        shadowOf(main).receiveResult(searchIntent, Activity.RESULT_OK, result);
        app.resume();
        assertEquals(Collections.singletonList("Vitamin"), shownMedicines(schedule));
        assertEquals(View.VISIBLE, schedule.filterMessageLayout.getVisibility());
        assertTrue(schedule.filterMessageText.getText().toString().endsWith("Vitamin"));
    }

    @Test
    public void leavingTheTimetableOpensYesterdaysResultOncePerDay() {
        TimetableData.medicine("Aspirin", 1, TODAY.minusDays(1), TODAY.plusDays(1), 9);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppEventRepository events = new AppEventRepository(TimetableData.database());
        // Setting the banner time and both result times three days back means none counts as shown
        // recently.
        events.setLastBigBannerTime(TODAY.minusDays(3));
        events.setTodayResultShowTime(TODAY.minusDays(3));
        events.setYesterdayResultShowTime(TODAY.minusDays(3));

        // Pausing the main screen is what starts the day result.
        app.pause();
        Intent prompt = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(DayResultActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(WhichDayResult.YESTERDAY.ordinal(), prompt.getIntExtra("whichDayResult", -1));
        app.resume().pause();
        assertEquals(null, shadowOf(app.get()).getNextStartedActivity());
    }

    @Test
    public void catBannerShowsUntilItIsClicked() {
        TimetableData.medicine("Aspirin", 1, TODAY, TODAY.plusDays(1), 9);
        ScheduleFragment schedule = timetable(startApp());
        // The banner is expected as the last item, after the day's rows.
        FixedIndex banner = schedule.scheduleList.get(schedule.scheduleList.size() - 1);
        assertTrue(banner instanceof IdentityKey);
        assertTrue(banner.getIndex() >= ScheduleItemType.LoopedCatBanner.getType()
                && banner.getIndex() <= ScheduleItemType.FourCatsBanner.getType());

        click(schedule, banner);
        assertEquals(Collections.singletonList("Aspirin"), shownMedicines(schedule));
        // After the click only Aspirin's row is left, so the banner item was removed.
        assertEquals(1, schedule.scheduleList.size());
    }
}
