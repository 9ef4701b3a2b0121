/*
 * Holds the name text, date text and RelativeLayout container of one list row. All three are found
 * once when the holder is built and are returned by the getters.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

/**
 * {@link RecyclerView.ViewHolder Просмотрщик} для списка имен с датами.
 */
public final class NamedDateViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView dateView;
    public RelativeLayout container;

    /**
     * Views are looked up once per holder; any id missing from the row layout leaves its field
     * null.
     */
    public NamedDateViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.nameTextView);
        dateView = itemView.findViewById(R.id.dateTextView);
        container = itemView.findViewById(R.id.relativeLayout);
    }

    public RelativeLayout getContainer() {
        return container;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getDateView() {
        return dateView;
    }
}
