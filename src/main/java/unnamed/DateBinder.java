package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives a value chosen in a list, together with the list it was chosen in.
 */
public interface DateBinder<T> {
    void bind(RecyclerView recyclerView, T value);
}
