/*
 * Adds nothing to BaseViewHolder beyond a concrete type wrapping an item view.
 */
package unnamed;

import android.view.View;

public class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
