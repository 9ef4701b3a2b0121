/*
 * Joins a RecyclerView scroll listener with the DateBinder contract for DateTime values and is
 * built from an activity. Its scroll callback only hands off to the base listener.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

import org.joda.time.DateTime;

public final class DayViewHolder2 extends RecyclerView.OnScrollListener implements DateBinder<DateTime> {

    public DayViewHolder2(Activity view) {
        super();
        TextView namePills = view.findViewById(R.id.namePills);
    }

    @Override public void bind(RecyclerView recyclerView, DateTime date) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

    }
}
