package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder over itemView. It adds nothing to RecyclerView.ViewHolder.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
