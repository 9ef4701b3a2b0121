/*
 * Drives a schedule screen with a horizontal strip of days above a list of medicine items.
 * scrollToDate wires the strip and jumps near a date; attach routes day selections to
 * onDaySelected, which reloads the list, toggles the empty view, recolors the header name and
 * slides the list in from the side of the new day. selectedDate holds the last day slid to and
 * decides the direction.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;

import org.joda.time.DateTime;
import org.joda.time.Days;

public final class ScheduleController {
    public RecyclerView daysRecyclerView;
    public View emptyView;
    public DateProvider daysAdapter;
    public DayViewHolder2 scrollListener;
    public ScheduleProvider scheduleSource;
    public ListRefresher listUpdater;
    public RecyclerView medicineRecyclerView;
    public LinearLayoutManager layoutManager;
    public DaySnapHelper snapHelper;
    public TextView nameView;
    public DateTime selectedDate = DateTime.now();
    public final DateTime today = ScheduleDates.startDate;
    public SortedListAdapter<ScheduleItemKey, FixedIndex> pillList;

    public ScheduleController(final HostActivity activity, ScheduleFragment scheduleFragment, DateProvider daysListAdapter, ScheduleProvider scheduleSource, SortedListAdapter<ScheduleItemKey, FixedIndex> pillList, ListRefresher scheduleListRefresher) {
        RelativeLayout relativeLayout = scheduleFragment.getContentView().findViewById(R.id.relative);
        daysRecyclerView = scheduleFragment.getContentView().findViewById(R.id.daysRecyclerView);
        emptyView = scheduleFragment.getContentView().findViewById(R.id.emptySchedule);
        daysAdapter = daysListAdapter;
        scrollListener = new DayViewHolder2(activity);
        this.scheduleSource = scheduleSource;
        this.pillList = pillList;
        listUpdater = scheduleListRefresher;
        medicineRecyclerView = scheduleFragment.getContentView().findViewById(R.id.medicineRecyclerView);
        // Orientation 0 is horizontal and items are not reversed, so the day strip scrolls
        // sideways.
        layoutManager = new LinearLayoutManager(scheduleFragment.getContext(), 0, false);
        snapHelper = new DaySnapHelper();
        nameView = scheduleFragment.getHeaderView().findViewById(R.id.namePills);
    }

    /**
     * Sets up the strip on each call before scrolling. The position is days from
     * ScheduleDates.startDate minus 3: a date 10 days after it scrolls to position 7.
     */
    public void scrollToDate(long millis) {
        daysRecyclerView.addOnScrollListener(this.scrollListener);
        daysRecyclerView.setHasFixedSize(true);
        daysRecyclerView.setAdapter(daysAdapter);
        daysRecyclerView.setLayoutManager(layoutManager);
        daysRecyclerView.scrollToPosition(Days.daysBetween(today, new DateTime(millis)).getDays() - 3);
    }

    /**
     * The first scroll of the day strip, to the restored date.
     */
    public void setInitialDate(long millis) {
        scrollToDate(millis);
    }

    public void refreshDay(long millis) {
        daysAdapter.selectDate(daysRecyclerView, new DateTime(millis));
    }

    public void attach() {
        // Selections reported by the adapter arrive in onDaySelected with the strip's RecyclerView
        // and the chosen date.
        daysAdapter.setSelectionListener((SelectionListener<DateTime>) this::onDaySelected);
        daysAdapter.bind(daysRecyclerView);
        snapHelper.attach(daysRecyclerView);
    }

    public void onDaySelected(RecyclerView recyclerView, DateTime dateTime) {
        // Emptying the list before adding the new day's items keeps the previous day's items from
        // mixing in.
        pillList.clear();
        List<FixedIndex> items = scheduleSource.getItems(dateTime);
        // The list stays visible for a day with no items as long as the source reports items
        // overall; the empty view shows only when both are empty.
        if (items.size() != 0 || scheduleSource.hasItems()) {
            medicineRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            medicineRecyclerView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
        pillList.addAll(items);
        listUpdater.refresh(pillList);
        // Compares calendar days, not instants, so any time today gets the fixed color -1 and
        // other days the toolbar circle text color.
        if (Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), dateTime.withTimeAtStartOfDay()).getDays() == 0) {
            nameView.setTextColor(-1);
        } else {
            nameView.setTextColor(ColorResources.getColor(recyclerView.getContext(), R.color.toolbar_circle_text_color));
        }
        // Reselecting the same day stops here, skipping the slide and leaving selectedDate as it
        // was.
        if (Days.daysBetween(selectedDate.withTimeAtStartOfDay(), dateTime.withTimeAtStartOfDay()).getDays() == 0) {
            return;
        }
        // Cancelling a running slide and zeroing the offset keeps a quick second tap from starting
        // mid-animation.
        medicineRecyclerView.animate().cancel();
        medicineRecyclerView.setTranslationX(0.0f);
        int width = medicineRecyclerView.getWidth();
        // Slide the list in from the side of the newly selected day
        if (selectedDate.getMillis() < dateTime.getMillis()) {
            // Moving from the 5th to the 6th starts the list one width to the right, so it slides
            // in leftward; moving back starts it at minus width.
            medicineRecyclerView.setTranslationX(width);
        } else {
            medicineRecyclerView.setTranslationX(-width);
        }
        medicineRecyclerView.animate().setDuration(200L).translationX(0.0f).setListener(new Animator.AnimatorListener() {

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
                medicineRecyclerView.animate().setListener(null);
            }

        }).start();
        selectedDate = dateTime;
    }
}
