/*
 * Holds the views of one day cell in a RecyclerView, looking each one up once when the holder is
 * built so binding code can reuse them through the getters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

public final class DayViewHolder extends RecyclerView.ViewHolder {

    public View todayUnderline;
    public TextView shortNameText;
    public TextView dayNumberText;

    public DayViewHolder(View view) {
        super(view);

        // Each lookup returns null if the inflated layout lacks that id.
        todayUnderline = view.findViewById(R.id.todayUnderline);
        dayNumberText = view.findViewById(R.id.dayNumberTextView);
        shortNameText = view.findViewById(R.id.shortNameTextView);
    }

    public View getTodayUnderline() {
        return todayUnderline;
    }

    public TextView getShortNameText() {
        return shortNameText;
    }

    public TextView getDayNumberText() {
        return dayNumberText;
    }
}
