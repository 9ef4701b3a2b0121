/*
 * Holds the timetable fragment, a date provider and the sorted items adapter; bind attaches that
 * adapter, with a vertical linear layout, to the fragment's list view.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

/**
 * Puts the day's items list into the timetable's list view.
 */
public final class CalendarBinder {
    public ScheduleFragment fragment;
    public DateProvider dateProvider;
    public SortedListAdapter<ScheduleItemKey, FixedIndex> scheduleList;

    public CalendarBinder(ScheduleFragment fragment, DateProvider dateProvider, SortedListAdapter<ScheduleItemKey, FixedIndex> scheduleList) {
        this.fragment = fragment;
        this.dateProvider = dateProvider;
        this.scheduleList = scheduleList;
    }

    /**
     * Needs the fragment's view to exist already; calling it again only replaces the layout
     * manager and the adapter.
     */
    public void bind() {
        RecyclerView list = fragment.getView().findViewById(R.id.medicineRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        list.setAdapter(scheduleList);
    }
}
