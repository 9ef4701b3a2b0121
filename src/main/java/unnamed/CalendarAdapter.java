/*
 * Feeds a RecyclerView one month per row, starting at DateLimits.minDate, and lets the user pick a
 * single day. onBindViewHolder lays each month out on a Monday-first grid and calls bindDay for
 * every date. bindDay highlights the selected date and installs a click handler that stores the
 * new date and asks for the old and new months to be rebound. selectedPosition links these steps
 * by remembering which row holds the highlighted day.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import velbetra.pillstime.R;

import org.joda.time.DateTime;
import org.joda.time.Months;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> {
    public DateTime selectedDate = DateTime.now();
    /**
     * Stays -1 until bindDay has bound a row that contains selectedDate.
     */
    public int selectedPosition = -1;
    public Context context;
    public Drawable selectedBackground;
    public RecyclerView recyclerView;

    public CalendarAdapter(BaseFragment fragment) {
        this.context = fragment.getContext();
        // getView() must already be non-null here, so the adapter can only be built once the
        // fragment's view exists.
        this.recyclerView = fragment.getView().findViewById(R.id.dateRecyclerView);
        this.selectedBackground = DrawableLoader.getDrawable(this.context, R.drawable.date_picker_background_of_selected_day);
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View dayViews = (View) LayoutInflaterUtils.inflate(this.context, parent, R.layout.schedule_calendar1);
        CalendarViewHolder holder = new CalendarViewHolder(dayViews);
        // Starts from Monday of the current week so the header reads Monday first, which matches
        // the column offset used in onBindViewHolder.
        DateTime date = DateTime.now().withDayOfWeek(1);
        TextView[] viewHolder = holder.getWeekdayViews();
        TextView[] weekdayViews = viewHolder;
        int count = viewHolder.length;

        for (int index = 0; index < count; ++index) {
            TextView dayNameTextView = weekdayViews[index];
            dayNameTextView.setText(date.dayOfWeek().getAsShortText(Locale.getDefault()));
            date = date.plusDays(1);
        }

        return holder;
    }

    public void scrollToSelectedDate() {
        // The row index equals the number of whole months from minDate; for example, minDate in
        // January and a selected date in April give position 3.
        int monthsTillSelected = Months.monthsBetween(DateLimits.minDate, this.selectedDate).getMonths();
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(monthsTillSelected);
        }

    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        DateTime date = DateLimits.minDate.plusMonths(position);
        String monthName = String.format("%s, %s", new Object[]{date.monthOfYear().getAsText(Locale.getDefault()), date.year().getAsText(Locale.getDefault())});
        holder.getMonthName().setText(monthName);
        // Joda numbers Monday 1 to Sunday 7, so this is the zero-based column of day 1; a month
        // that starts on Wednesday gets index 2, and cells 0 and 1 are hidden.
        int firstDayIndex = date.withDayOfMonth(1).getDayOfWeek() - 1;
        TextView[] dayViews = holder.getDayViews();
        this.hideDays(dayViews, 0, firstDayIndex);
        int firstDayOfMonth = date.dayOfMonth().getMinimumValue();
        int lastDayOfMonth = date.dayOfMonth().getMaximumValue();

        for (int i = firstDayOfMonth; i <= lastDayOfMonth; ++i) {
            DateTime currentDate = date.withDayOfMonth(i);
            // Each cell is reset before bindDay because a recycled holder may still carry the
            // previous month's visibility, text and highlight.
            dayViews[firstDayIndex].setVisibility(View.VISIBLE);
            dayViews[firstDayIndex].setText(String.valueOf(i));
            dayViews[firstDayIndex].setTextColor(-16777216);
            dayViews[firstDayIndex].setBackground((Drawable) null);
            this.bindDay(position, dayViews[firstDayIndex], currentDate);
            ++firstDayIndex;
        }

        // Hides the cells after the last day; for example, a 30-day month starting on Wednesday
        // fills cells 2 to 31 and hides cell 32 onward.
        this.hideDays(dayViews, firstDayIndex, dayViews.length);
    }

    @Override
    public int getItemCount() {
        return Months.monthsBetween(DateLimits.minDate, DateLimits.maxDate).getMonths();
    }

    public final void bindDay(final int position, TextView dayView, final DateTime date) {
        // The highlight is recomputed from selectedDate on every bind, so after a click the
        // rebound old month loses its highlight and the new month gains it.
        if (this.isSameDay(this.selectedDate, date)) {
            this.selectedPosition = position;
            dayView.setBackground(this.selectedBackground);
        }

        // Selecting a day refreshes both the previously selected month and this one
        dayView.setOnClickListener(view -> {
            this.selectedDate = date;
            notifyItemChanged(this.selectedPosition);
            this.selectedPosition = position;
            notifyItemChanged(position);
        });
    }

    public final void hideDays(TextView[] dayViews, int from, int to) {
        for (int i = from; i < to; ++i) {
            dayViews[i].setVisibility(View.INVISIBLE);
            dayViews[i].setOnClickListener((View.OnClickListener) null);
            dayViews[i].setBackground((Drawable) null);
        }

    }

    public final boolean isSameDay(DateTime first, DateTime other) {
        return first.getYear() == other.getYear() && first.getMonthOfYear() == other.getMonthOfYear() && first.getDayOfMonth() == other.getDayOfMonth();
    }

    public void scrollToCurrentMonth() {
        scrollToSelectedDate();
    }

    public DateTime getSelectedDate() {
        return this.selectedDate;
    }
}
