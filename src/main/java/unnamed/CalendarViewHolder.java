/*
 * Holds the views of one month item in a calendar RecyclerView: a month name label, seven weekday
 * labels and forty-two day labels, all looked up once in the constructor. The getters expose the
 * arrays so an adapter can fill them by index without repeating findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    /**
     * Forty-two labels listed in six groups of seven and filled in that order, so valid indexes
     * run from 0 to 41.
     */
    public TextView[] dayViews;
    /**
     * Seven labels, matching the seven entries in each day group.
     */
    public TextView[] weekdayViews;
    public TextView monthName;

    public CalendarViewHolder(View view) {
        super(view);

        // findViewById returns null when the inflated layout lacks an id, so every id used here
        // must exist in the item layout or the arrays will hold nulls.
        monthName = view.findViewById(R.id.monthNameTextView);
        // Array order, not id order, decides the position of each label; reordering entries shifts
        // every weekday index.
        weekdayViews = new TextView[]
                {
                        view.findViewById(R.id.textView59),
                        view.findViewById(R.id.textView55),
                        view.findViewById(R.id.textView53),
                        view.findViewById(R.id.textView56),
                        view.findViewById(R.id.textView29),
                        view.findViewById(R.id.textView58),
                        view.findViewById(R.id.textView57)
                };

        // Ids inside each group are not in numeric order (191, 193, 192, 190, ...); the listed
        // order fixes positions 0 to 6 of a group, and groups follow one another, so the second
        // group starts at index 7 and the last at 35.
        dayViews = new TextView[]
                {
                        view.findViewById(R.id.textView191),
                        view.findViewById(R.id.textView193),
                        view.findViewById(R.id.textView192),
                        view.findViewById(R.id.textView190),
                        view.findViewById(R.id.textView194),
                        view.findViewById(R.id.textView195),
                        view.findViewById(R.id.textView196),

                        view.findViewById(R.id.textView177),
                        view.findViewById(R.id.textView179),
                        view.findViewById(R.id.textView178),
                        view.findViewById(R.id.textView176),
                        view.findViewById(R.id.textView180),
                        view.findViewById(R.id.textView181),
                        view.findViewById(R.id.textView182),

                        view.findViewById(R.id.textView170),
                        view.findViewById(R.id.textView172),
                        view.findViewById(R.id.textView171),
                        view.findViewById(R.id.textView169),
                        view.findViewById(R.id.textView173),
                        view.findViewById(R.id.textView174),
                        view.findViewById(R.id.textView175),

                        view.findViewById(R.id.textView128),
                        view.findViewById(R.id.textView130),
                        view.findViewById(R.id.textView129),
                        view.findViewById(R.id.textView127),
                        view.findViewById(R.id.textView131),
                        view.findViewById(R.id.textView132),
                        view.findViewById(R.id.textView133),

                        view.findViewById(R.id.textView163),
                        view.findViewById(R.id.textView165),
                        view.findViewById(R.id.textView164),
                        view.findViewById(R.id.textView162),
                        view.findViewById(R.id.textView166),
                        view.findViewById(R.id.textView167),
                        view.findViewById(R.id.textView168),

                        view.findViewById(R.id.textView135),
                        view.findViewById(R.id.textView137),
                        view.findViewById(R.id.textView136),
                        view.findViewById(R.id.textView134),
                        view.findViewById(R.id.textView138),
                        view.findViewById(R.id.textView139),
                        view.findViewById(R.id.textView140)
                };
    }

    public TextView[] getWeekdayViews() {
        return weekdayViews;
    }

    public TextView[] getDayViews() {
        return dayViews;
    }

    public TextView getMonthName() {
        return monthName;
    }
}
