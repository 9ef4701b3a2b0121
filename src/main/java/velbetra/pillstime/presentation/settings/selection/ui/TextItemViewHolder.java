/*
 * Holds one list row, with its text field assigned by TextItemViewHolder_ViewBinding rather than
 * by the constructor.
 */
package velbetra.pillstime.presentation.settings.selection.ui;

import android.view.View;
import android.widget.TextView;

import unnamed.BaseViewHolder;

public final class TextItemViewHolder extends BaseViewHolder {
    public TextView text;

    public TextItemViewHolder(View itemView) {
        super(itemView);
    }
}
