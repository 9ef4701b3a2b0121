package unnamed;

import android.view.View;

/**
 * View holder that passes only the item view to its base; the type argument is not used.
 */
public class ViewHolderWrapper extends BaseViewHolder {
    public ViewHolderWrapper(View itemView, int type) {
        super(itemView);
    }
}
