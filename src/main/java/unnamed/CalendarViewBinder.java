package unnamed;

import android.view.View;

import velbetra.pillstime._logic.Tabs.Timetable.Schedule.ScheduleCalendarAdapter;

/**
 * Shows the month calendar of the timetable's sliding panel, scrolled to the current month.
 */
public final class CalendarViewBinder {
    public View rootView;
    public ScheduleCalendarAdapter calendarAdapter;

    public CalendarViewBinder(View rootView, ScheduleCalendarAdapter calendarAdapter) {
        this.rootView = rootView;
        this.calendarAdapter = calendarAdapter;
        calendarAdapter.setupRecyclerView();
        calendarAdapter.scrollToSelectedMonth();
    }
}
