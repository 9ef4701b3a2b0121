/*
 * RecyclerView view holder that only keeps the item view given at construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SubscriptionInfoViewHolder extends RecyclerView.ViewHolder {
    public SubscriptionInfoViewHolder(final View itemView) {
        super(itemView);
    }
}
