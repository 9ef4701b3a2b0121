/*
 * An adapter delegate for the selection screen's list of strings. It claims every position,
 * inflates a text row, shows the string at that position, and reports the tapped position to the
 * activity's presenter.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;
import velbetra.pillstime.presentation.settings.selection.ui.TextItemViewHolder;

public final class TextItemDelegate extends AdapterDelegate<List<String>> {

    public final SelectionActivity activity;

    public TextItemDelegate(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new TextItemViewHolder(layoutInflater.inflate(R.layout.view_text_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(List<String> tintEntries, int i, RecyclerView.ViewHolder viewHolder, List<Object> list) {
        TextItemViewHolder tintItemViewHolder = (TextItemViewHolder) viewHolder;
        tintItemViewHolder.text.setText(tintEntries.get(i));
        // onItemSelected receives the position captured when this row was bound.
        tintItemViewHolder.itemView.setOnClickListener(v -> activity.getPresenter().onItemSelected(i));
    }

    @Override
    public boolean isForViewType(List<String> medicineTypes, int i) {
        // Matches every position regardless of content, so any item in the list is shown as a text
        // row.
        return true;
    }

}
