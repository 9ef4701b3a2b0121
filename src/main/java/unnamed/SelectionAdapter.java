package unnamed;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;

/**
 * The choices of the selection screen, one text row each.
 */
public class SelectionAdapter extends ListDelegationAdapter<List<String>> {

    public SelectionAdapter(SelectionActivity activity) {
        delegatesManager.addDelegate(new TextItemDelegate(activity));
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
