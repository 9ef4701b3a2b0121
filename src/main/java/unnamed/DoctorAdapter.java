package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A doctor list adapter whose rows are rebuilt together when the list changes.
 */
public abstract class DoctorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
