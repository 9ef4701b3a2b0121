/*
 * Draws a vertical list of months, one item per month counted from DateLimits.minDate, and lets
 * the user pick dates in one of four modes. START_DATE and FINISH_DATE pick the two bounds of a
 * period (startSelection and displayEnd), PARTICULAR_DATES toggles single days in `dates`, and
 * NAVIGATION passes a tapped day to the DateProvider and collapses the sliding panel. In the first
 * three modes and NAVIGATION, colorDay colours day numbers by whether the day has intakes or is
 * scheduled by the medicine's rules, caching the answer per day in dayCache. refresh,
 * setFilterMedicineId and setStartDate clear that cache so changed data is recomputed.
 * getSelectedDates returns the result as epoch milliseconds.
 */
package velbetra.pillstime._logic.Tabs.Timetable.Schedule;

import static velbetra.pillstime._logic.Tabs.Timetable.Schedule.ScheduleCalendarAdapter.ChoiceMode.FINISH_DATE;
import static velbetra.pillstime._logic.Tabs.Timetable.Schedule.ScheduleCalendarAdapter.ChoiceMode.NAVIGATION;
import static velbetra.pillstime._logic.Tabs.Timetable.Schedule.ScheduleCalendarAdapter.ChoiceMode.PARTICULAR_DATES;
import static velbetra.pillstime._logic.Tabs.Timetable.Schedule.ScheduleCalendarAdapter.ChoiceMode.START_DATE;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import velbetra.pillstime.R;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.Months;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import unnamed.BaseFragment;
import unnamed.CalendarViewHolder;
import unnamed.DateLimits;
import unnamed.DateProvider;
import unnamed.DrawableLoader;
import unnamed.IntakeRecord;
import unnamed.IntakeRecordDao;
import unnamed.LayoutInflaterUtils;
import unnamed.Medicine;
import unnamed.MedicineRepository;

public final class ScheduleCalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> {
    /**
     * Lower bound of the period; twenty years back until setStartDate truncates a real value to
     * the start of its day. isSelectable and the finish-day marker compare against it.
     */
    public DateTime startDate = DateTime.now().minusYears(20);
    /**
     * End of the chosen period; starts twenty years ahead and is moved by setDisplayMonth or by a
     * tap in FINISH_DATE mode.
     */
    public DateTime displayEnd;
    /**
     * Month position of the day drawn as the period end, -1 until one is drawn, so a tap can
     * redraw the old month before the new one.
     */
    public int finishPosition = -1;
    /**
     * Month position of the day drawn as the period start, used the same way for START_DATE taps.
     */
    public int selectedPosition = -1;
    /**
     * Stays null when the medicine id is -1; bindStartDay, isSelectable and the non-navigation
     * path of colorDay read it.
     */
    public Medicine scheduleTemplate;
    public Context context;

    public long medicineFileId;

    /**
     * The chosen start day; it begins equal to startDate and is reset whenever setStartDate runs.
     */
    public DateTime startSelection = startDate;
    public DateTime displayStart = DateTime.now().plusYears(20);
    public ChoiceMode choiceMode = PARTICULAR_DATES;
    public List<DateTime> dates = new ArrayList<>();
    public DateProvider selectionListener;

    /**
     * -1 means no filter; only the NAVIGATION colouring reads it, and only when medicineFileId is
     * -1.
     */
    public long filterMedicineId = -1;
    public IntakeRecordDao dataSource;
    public RecyclerView calendarRecyclerView,
            daysRecyclerView,
            dateRecyclerView;

    public SlidingUpPanelLayout slidingPanel;

    /**
     * Indices follow the drawable list: 0 today, 1 selected day, 2 selected today, 3 marker, 4 end
     * marker, 5 selected day in navigation.
     */
    public Drawable[] dayBackgrounds;
    /**
     * Maps a yyyymmdd key to whether the day has intakes or is scheduled, so colorDay queries the
     * data at most once per day until cleared.
     */
    public SparseBooleanArray dayCache = new SparseBooleanArray(365);


    public ScheduleCalendarAdapter(Context context, long medicineFileId, BaseFragment fragment,
                            IntakeRecordDao dataSource,
                            DateProvider selectionListener,
                            MedicineRepository medicineRepository) {
        // Until setDisplayMonth runs, the period end is the far-future default of displayStart.
        displayEnd = displayStart;

        this.medicineFileId = medicineFileId;
        this.dataSource = dataSource;
        this.selectionListener = selectionListener;

        dateRecyclerView = fragment.getView().findViewById(R.id.dateRecyclerView);
        View view = fragment.getView();
        calendarRecyclerView = view.findViewById(R.id.calendarRecyclerView);
        daysRecyclerView = view.findViewById(R.id.daysRecyclerView);
        slidingPanel = view.findViewById(R.id.slidingUpPanel);

        // -1 means no medicine; the template is then never loaded.
        if (medicineFileId != -1) {
            scheduleTemplate = medicineRepository.findById(medicineFileId);
        }

        this.context = context;
        dayBackgrounds = new Drawable[] { DrawableLoader.getDrawable(context, R.drawable.date_picker_backgroud_of_today),
                DrawableLoader.getDrawable(context, R.drawable.date_picker_background_of_selected_day),
                DrawableLoader.getDrawable(context, R.drawable.date_picker_background_of_selected_today),
                DrawableLoader.getDrawable(context, R.drawable.calendar_marker),
                DrawableLoader.getDrawable(context, R.drawable.calendar_marker_end),
                DrawableLoader.getDrawable(context, R.drawable.schedule_calendar_selected_day_background)
        };
    }

    /**
     * Drops the cached day colours and redraws every month, so changed intakes show.
     */
    public void refresh() {
        dayCache.clear();
        notifyDataSetChanged();
    }

    /**
     * Cached colours depend on the filter, so the cache is dropped before every month is redrawn.
     */
    public void setFilterMedicineId(long medicineId) {
        filterMedicineId = medicineId;
        dayCache.clear();
        notifyDataSetChanged();
    }

    /**
     * Attaches the adapter with a vertical linear layout and turns off touch dragging of the
     * sliding panel; does nothing if the calendar list is missing.
     */
    public void setupRecyclerView() {
        if (calendarRecyclerView == null) return;
        calendarRecyclerView.setAdapter(this);

        calendarRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        if (slidingPanel != null) {
            slidingPanel.setTouchEnabled(false);
        }
    }

    /**
     * Positions are whole months from DateLimits.minDate, matching onBindViewHolder, so with
     * minDate in January of one year a date in March of the next scrolls to 14. The first selected
     * date is used, else today. When dateRecyclerView exists it is scrolled instead of the
     * calendar.
     */
    public void scrollToSelectedMonth() {
        if (dateRecyclerView != null) {
            if (dates.size() > 0) {
                int less = Months.monthsBetween(DateLimits.minDate, dates.get(0)).getMonths();
                dateRecyclerView.scrollToPosition(less);
            } else {
                int less = Months.monthsBetween(DateLimits.minDate, DateTime.now()).getMonths();
                dateRecyclerView.scrollToPosition(less);
            }
            return;
        }
        if (calendarRecyclerView == null) return;
        if (dates.size() > 0) {
            int less = Months.monthsBetween(DateLimits.minDate, dates.get(0)).getMonths();
            calendarRecyclerView.scrollToPosition(less);
        } else {
            int less = Months.monthsBetween(DateLimits.minDate, DateTime.now()).getMonths();
            calendarRecyclerView.scrollToPosition(less);
        }
    }

    public void setDisplayMonth(DateTime dateTime) {
        // The given day's next midnight becomes displayStart and one millisecond earlier becomes
        // displayEnd. A date at 15:00 on some day gives the following 00:00 and 23:59:59.999 of
        // that same day.
        displayStart = dateTime.withTimeAtStartOfDay().plusDays(1);
        displayEnd = displayStart.minusMillis(1);
        notifyDataSetChanged();
    }

    public void onPageChange() {

    }

    public void onDataChanged() {

    }

    public void setChoiceMode(ChoiceMode mode) {
        choiceMode = mode;
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = (View) LayoutInflaterUtils.inflate(context, parent, R.layout.schedule_calendar1);
        CalendarViewHolder vh = new CalendarViewHolder(itemView);

        // The weekday header starts on ISO Monday and fills each header view with the short
        // weekday name in the default locale.
        DateTime currentDate = DateTime.now().withDayOfWeek(1);

        TextView[] views = vh.getWeekdayViews();
        for (TextView view : views) {
            view.setText(currentDate.dayOfWeek().getAsShortText(Locale.getDefault()));
            currentDate = currentDate.plusDays(1);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int monthOffset) {
        // The adapter position is read as a month offset from DateLimits.minDate.
        DateTime currentDate = DateLimits.minDate.plusMonths(monthOffset);
        String dateStr = String.format("%s, %s", currentDate.monthOfYear().getAsText(Locale.getDefault()),
                currentDate.year().getAsText(Locale.getDefault()));
        holder.getMonthName().setText(dateStr);

        // ISO weekdays run 1 (Monday) to 7, so the offset is the column of the 1st; a month
        // starting on Wednesday gives 2, and cells 0 and 1 are hidden.
        int dayOfWeekIndex = currentDate.withDayOfMonth(1).getDayOfWeek() - 1;

        TextView[] dayViews = holder.getDayViews();
        hideDayViews(dayViews, 0, dayOfWeekIndex);

        int firstDay = currentDate.dayOfMonth().getMinimumValue();
        int lastDay = currentDate.dayOfMonth().getMaximumValue();
        for (int i = firstDay; i <= lastDay; i++) {
            DateTime dayDate = currentDate.withDayOfMonth(i);

            // Cells are recycled between months, so visibility, text, colour and background are
            // reset before the mode-specific binding runs.
            dayViews[dayOfWeekIndex].setVisibility(View.VISIBLE);
            dayViews[dayOfWeekIndex].setText(String.valueOf(i));
            dayViews[dayOfWeekIndex].setTextColor(Color.BLACK);
            dayViews[dayOfWeekIndex].setBackground(null);

            if (choiceMode == START_DATE) {
                bindStartDay(monthOffset, dayViews[dayOfWeekIndex], dayDate);
            } else if (choiceMode == FINISH_DATE) {
                colorDay(dayViews[dayOfWeekIndex], dayDate);
                bindFinishDay(monthOffset, dayViews[dayOfWeekIndex], dayDate);
            } else if (choiceMode == PARTICULAR_DATES) {
                colorDay(dayViews[dayOfWeekIndex], dayDate);
                bindParticularDay(monthOffset, dayViews[dayOfWeekIndex], dayDate);
            } else if (choiceMode == NAVIGATION) {
                colorDay(dayViews[dayOfWeekIndex], dayDate);
                bindNavigationDay(monthOffset, dayViews[dayOfWeekIndex], dayDate);
            } else {
                continue;
            }

            ++dayOfWeekIndex;
        }
        // Cells after the last day are hidden so a recycled view shows no day numbers from a
        // longer month.
        hideDayViews(dayViews, dayOfWeekIndex, dayViews.length);
    }

    @Override
    public int getItemCount() {
        // One item per whole month between the two DateLimits bounds.
        return Months.monthsBetween(DateLimits.minDate, DateLimits.maxDate).getMonths();
    }

    public final boolean isSameDay(DateTime first, DateTime second) {
        // Compares calendar fields, so two instants on the same day at different times count as
        // equal.
        return first.getYear() == second.getYear() && first.getMonthOfYear() == second.getMonthOfYear() &&
                first.getDayOfMonth() == second.getDayOfMonth();
    }

    /**
     * Clears the click listener and background too, so a hidden recycled cell keeps no handler
     * from another month.
     */
    public final void hideDayViews(TextView[] views, int from, int to) {
        for (int i = from; i < to; ++i) {
            views[i].setVisibility(View.INVISIBLE);
            views[i].setOnClickListener(null);
            views[i].setBackground(null);
        }
    }

    public final void bindStartDay(final int monthOffset, final TextView view, final DateTime date) {
        // With time dependency 0, or when the start equals displayStart, the start shows the plain
        // selected background; otherwise it gets the marker with white text.
        if (isSameDay(startSelection, date)) {
            selectedPosition = monthOffset;
            if (scheduleTemplate.getTimeDependency() == 0) {
                view.setBackground(dayBackgrounds[1]);
            } else if (isSameDay(displayStart, date)) {
                view.setBackground(dayBackgrounds[1]);
            } else {
                view.setBackground(dayBackgrounds[3]);
                view.setTextColor(Color.WHITE);
            }
        }
        // The old start month is redrawn before selectedPosition moves, so its marker disappears
        // and the new one appears.
        view.setOnClickListener(v -> {
            if (!isSelectable(date)) return;
            startSelection = date;
            notifyItemChanged(selectedPosition);
            selectedPosition = monthOffset;
            notifyItemChanged(monthOffset);
        });
    }

    public final void bindNavigationDay(final int position, final TextView dayView, final DateTime date) {
        // The DateProvider's selected day takes priority over today's highlight.
        if (isSameDay(selectionListener.getSelectedDate(), date)) {
            dayView.setBackground(dayBackgrounds[5]);
        } else if (isSameDay(date, DateTime.now())) {
            dayView.setBackground(dayBackgrounds[0]);
            dayView.setTextColor(Color.WHITE);
        }
        dayView.setOnClickListener(v -> {
            selectionListener.selectDate(daysRecyclerView, date);
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            notifyItemChanged(position);
        });
    }

    public final void bindFinishDay(final int monthOffset, final TextView view, final DateTime date) {
        // The end gets the plain selected background when it falls on startDate, otherwise the end
        // marker; startDate itself gets the start marker.
        if (isSameDay(displayEnd, date)) {
            finishPosition = monthOffset;
            if (isSameDay(startDate, date)) {
                view.setBackground(dayBackgrounds[1]);
            } else {
                view.setBackground(dayBackgrounds[4]);
                view.setTextColor(Color.WHITE);
            }
        } else if (isSameDay(startDate, date)) {
            view.setBackground(dayBackgrounds[3]);
            view.setTextColor(Color.WHITE);
        }
        view.setOnClickListener(v -> {
            if (!isSelectable(date)) return;
            displayEnd = date;
            notifyItemChanged(finishPosition);
            finishPosition = monthOffset;
            notifyItemChanged(monthOffset);
        });
    }

    public final boolean isSelectable(final DateTime date) {
        // In FINISH_DATE any day after today's midnight can be picked; other days continue to the
        // checks below.
        if (choiceMode == FINISH_DATE &&
                date.getMillis() > DateTime.now().withTimeAtStartOfDay().getMillis()) {
            return true;
        }

        // Days before today are never selectable.
        if (date.getMillis() < DateTime.now().withTimeAtStartOfDay().getMillis()) {
            return false;
        }

        if (scheduleTemplate.getTimeDependency() == 0) return true;

        if (choiceMode == START_DATE) return true;

        // With other time dependencies in FINISH_DATE or PARTICULAR_DATES, the day must lie
        // between startDate and displayStart inclusive.
        return !(startDate.getMillis() > date.getMillis() || date.getMillis() > displayStart.getMillis());
    }

    public final void bindParticularDay(final int position, final TextView view, final DateTime date) {
        // Order matters: a selected today is checked first so it gets its combined background
        // rather than either single one.
        if (isSelected(date) && isSameDay(date, DateTime.now())) {
            view.setBackground(dayBackgrounds[2]);
            view.setTextColor(Color.WHITE);
        } else if (isSelected(date)) {
            view.setBackground(dayBackgrounds[1]);
        } else if (isSameDay(date, DateTime.now())) {
            view.setTextColor(Color.WHITE);
            view.setBackground(dayBackgrounds[0]);
        }

        view.setOnClickListener(v -> {
            if (!isSelectable(date)) return;

            if (isSelected(date)) {
                // Removes every entry on the same day, so duplicates added through addDates are
                // all dropped by one tap.
                for (ListIterator<DateTime> it = dates.listIterator(); it.hasNext(); ) {
                    if (isSameDay(it.next(), date)) it.remove();
                }
            } else {
                dates.add(date);
            }
            notifyItemChanged(position);
        });
    }

    public final boolean isSelected(DateTime date) {
        for (DateTime selectedDate : this.dates) {
            if (isSameDay(date, selectedDate)) return true;
        }
        return false;
    }

    /**
     * Both bounds are truncated to midnight, then the schedule's time dependency picks the rule: 0
     * the start day only, 1 any day of the period, 2 a month cycle, 3 listed weekdays, 4 never, 5
     * skip/take repeats, and any other value a fixed one-off, six-on cycle.
     */
    public final boolean isScheduledDay(Medicine schedule, DateTime date, DateTime startDate, DateTime endDate) {
        startDate = startDate.withTimeAtStartOfDay();
        endDate = endDate.withTimeAtStartOfDay();
        if (schedule.getTimeDependency() == 0) {
            return Days.daysBetween(startDate, date).getDays() == 0;
        } else if (schedule.getTimeDependency() == 1) {
            return isInIntervalCycle(schedule, date, startDate, endDate);
        } else if (schedule.getTimeDependency() == 3) {
            return isInWeekdayCycle(schedule, date, startDate, endDate);
        } else if (schedule.getTimeDependency() == 4) {
            return false;
        } else if (schedule.getTimeDependency() == 5) {
            return isInRepeatingRange(schedule, date, startDate, endDate);
        } else if (schedule.getTimeDependency() == 2) {
            return isInMonthCycle(schedule, date, startDate, endDate);
        } else {
            return isInDaysOfWeekCycle(schedule, date, startDate, endDate);
        }
    }

    public final int countDaysBetween(DateTime startDate, DateTime endDate) {
        // Returns how many days the cycle loops walk. A zero whole-day difference gives 1 if
        // endDate lies within the 24 hours from startDate's midnight, else 2; otherwise the result
        // is the difference plus 2, so Monday to Wednesday midnight gives 4.
        int diff = Days.daysBetween(startDate, endDate).getDays();
        if (diff == 0) {
            if (new Interval(startDate.withTimeAtStartOfDay(), Days.ONE).contains(endDate)) {
                return 1;
            }
            return 2;
        } else {
            return diff + 2;
        }
    }

    public final boolean isInDaysOfWeekCycle(Medicine schedule, DateTime date, DateTime startDate, DateTime endDate) {
        // Fixed lengths: one day in the skipping phase and six in the taking phase.
        return isDayInCycle(schedule, 1, 6, date, startDate, endDate);
    }

    public final boolean isInMonthCycle(Medicine schedule, DateTime date, DateTime startDate, DateTime endDate) {
        // Uses one skipping day and one fewer taking day than the schedule's taking count.
        return isDayInCycle(schedule, 1, schedule.getTakingDaysCount() - 1, date, startDate, endDate);
    }

    public final boolean isInRepeatingRange(Medicine schedule, DateTime date, DateTime startDate, DateTime endDate) {
        // Both phase lengths come straight from the schedule's skipped and taking day counts.
        return isDayInCycle(schedule, schedule.getSkippedDaysCount(), schedule.getTakingDaysCount(), date, startDate, endDate);
    }

    // Walks the period day by day, switching phase whenever the counter reaches the phase length
    public final boolean isDayInCycle(Medicine schedule,
                                 int skippedDays, int takingDays,
                                 DateTime date, DateTime startDate, DateTime endDate) {
        // Only days reached while skipping are compared with date. With skippedDays 1 and
        // takingDays 2, days 0, 3 and 6 from the start can match, while days 1, 2, 4 and 5 cannot.
        boolean skipping = true;
        int counter = 0;

        for (int i = 0; i < countDaysBetween(startDate, endDate); ++i) {
            DateTime dayOfCycle = startDate.plusDays(i);

            if (skipping && counter == skippedDays) {
                counter = 1;
                skipping = false;
            } else {
                if (!skipping && counter == takingDays) {
                    counter = 0;
                    skipping = true;
                } else if (!skipping) {
                    ++counter;
                    continue;
                }
                if (Days.daysBetween(date, dayOfCycle).getDays() == 0) {
                    return true;
                }
                ++counter;
            }
        }
        return false;
    }

    public final boolean isInIntervalCycle(Medicine schedule, DateTime date, DateTime startDate, DateTime endDate) {
        for (int i = 0; i < countDaysBetween(startDate, endDate); ++i) {
            // True when any day from startDate, over countDaysBetween days, is zero whole days
            // from date.
            DateTime dayOfCycle = (new DateTime(startDate)).plusDays(i);
            if (Days.daysBetween(dayOfCycle, date).getDays() == 0) return true;
        }
        return false;
    }

    public final boolean containsId(Collection<Long> ids, int weekDayId) {
        for (Long id : ids) {
            // Each Long is unboxed and compared with the ISO weekday number.
            if (id == weekDayId) return true;
        }
        return false;
    }

    public final boolean isInWeekdayCycle(final Medicine schedule, final DateTime date, final DateTime startDate, final DateTime endDate) {
        // Dates before the start day or after the end day are rejected at once.
        if (startDate.withTimeAtStartOfDay().getMillis() > date.withTimeAtStartOfDay().getMillis()) return false;
        if (endDate.withTimeAtStartOfDay().getMillis() < date.withTimeAtStartOfDay().getMillis()) return false;

        for (int i = 0; i < countDaysBetween(startDate.withTimeAtStartOfDay(), endDate.withTimeAtStartOfDay()); ++i) {
            DateTime dayOfCycle = startDate.plusDays(i);
            // The walk stops at the first cycle day after date, since later days cannot match.
            if (Days.daysBetween(date.withTimeAtStartOfDay(), dayOfCycle).getDays() > 0) break;
            // The extra ids hold ISO weekday numbers, 1 for Monday to 7 for Sunday.
            if (containsId(schedule.getExtraIds(), dayOfCycle.getDayOfWeek())) {
                if (Days.daysBetween(date.withTimeAtStartOfDay(), dayOfCycle).getDays() == 0) return true;
            }
        }
        return false;
    }

    public final void colorDay(TextView dayView, DateTime date) {
        // The key packs the date as yyyymmdd; month 3 and day 7 give the last four digits 0307.
        final int recordId = date.getYear() * 10000 + date.getMonthOfYear() * 100 + date.getDayOfMonth();
        if (dayCache.indexOfKey(recordId) < 0) {
            // In NAVIGATION a day is marked when it has any intake, filtered to medicineFileId
            // when set, else to filterMedicineId.
            if (choiceMode == NAVIGATION) {
                List<IntakeRecord> intakes = dataSource.getIntakesOfDay(date);
                if (medicineFileId != -1) {
                    for (ListIterator<IntakeRecord> it = intakes.listIterator(); it.hasNext(); ) {
                        IntakeRecord record = it.next();
                        if (record.getMedicineId() != medicineFileId) {
                            it.remove();
                        }
                    }
                } else if (filterMedicineId != -1) {
                    for (ListIterator<IntakeRecord> it = intakes.listIterator(); it.hasNext(); ) {
                        IntakeRecord record = it.next();
                        if (record.getMedicineId() != filterMedicineId) {
                            it.remove();
                        }
                    }
                }
                dayCache.put(recordId, intakes.size() == 0 ? false : true);
            } else {
                // Days outside startSelection to displayEnd are drawn black and get no cache
                // entry.
                if (date.getMillis() < startSelection.getMillis() || date.getMillis() > displayEnd.getMillis()) {
                    dayView.setTextColor(Color.argb(255, 0, 0, 0));
                    return;
                }
                // An incomplete template is coloured from its schedule rules over the chosen
                // period; a complete one from the stored intakes.
                if (!scheduleTemplate.isComplete()) {
                    dayCache.put(recordId, isScheduledDay(scheduleTemplate, date, startSelection, displayEnd));
                } else {
                    List<IntakeRecord> intakes = dataSource.getIntakesOfDay(date);
                    if (medicineFileId != -1) {
                        for (ListIterator<IntakeRecord> it = intakes.listIterator(); it.hasNext(); ) {
                            IntakeRecord record = it.next();
                            if (record.getMedicineId() != medicineFileId) {
                                it.remove();
                            }
                        }
                    }
                    dayCache.put(recordId, intakes.size() == 0 ? false : true);
                }
            }
        }

        // This range check runs in NAVIGATION too, so a cached day outside the period loses its
        // entry and keeps the black set in onBindViewHolder.
        if (date.getMillis() < startSelection.getMillis() || date.getMillis() > displayEnd.getMillis()) {
            dayCache.delete(recordId);
            return;
        }

        if (dayCache.get(recordId)) {
            dayView.setTextColor(DrawableLoader.getColor(context, R.color.schedule_calendar_day_having_medicine_color));
        } else {
            dayView.setTextColor(Color.argb(255, 0, 0, 0));
        }
    }

    public long[] getSelectedDates() {
        // START_DATE and FINISH_DATE both return the two bounds, start first and end second.
        if (choiceMode == START_DATE) {
            return new long[]{startSelection.getMillis(), displayEnd.getMillis()};
        } else if (choiceMode == FINISH_DATE) {
            return new long[]{startSelection.getMillis(), displayEnd.getMillis()};
        }

        // Other modes return the toggled days in the order they were added.
        int i = 0;
        long[] dates = new long[this.dates.size()];
        for (DateTime date : this.dates) {
            dates[i] = date.getMillis();
            ++i;
        }
        return dates;
    }

    public void addDates(long[] dates) {
        // Appends without checking for days already present.
        for (long date : dates) {
            this.dates.add(new DateTime(date));
        }
        notifyDataSetChanged();
    }

    public void setStartDate(DateTime startDate) {
        // The start is truncated to midnight and also becomes the selected start; the cache is
        // cleared because colours depend on the period.
        this.startDate = startDate.withTimeAtStartOfDay();
        startSelection = this.startDate;
        dayCache.clear();
        notifyDataSetChanged();
    }

    public enum ChoiceMode {
        START_DATE,
        FINISH_DATE,
        PARTICULAR_DATES,
        NAVIGATION
    }
}
