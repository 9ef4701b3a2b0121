/*
 * Keeps its own list of values and hands view type, holder creation and binding to a Delegate,
 * which it gives the value at each position. Each mutator changes the list and then calls
 * notifyDataSetChanged, so RecyclerView redraws everything after every change. The items stay in
 * insertion order unless sort is called.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * RecyclerView adapter over a plain list of items; the delegate makes and fills the holders. Every
 * change redraws the list.
 */
public class SortedListAdapter<K extends RecyclerView.ViewHolder, V> extends RecyclerView.Adapter<K> {

    /**
     * View types come from the item, so the delegate's getViewType and onCreateViewHolder must
     * agree on the numbers.
     */
    public interface Delegate<K, V> {
        int getViewType(V item);

        K onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(K holder, V item);
    }

    /**
     * Owned by the adapter; addAll copies the values in, so later changes to the passed collection
     * are not seen.
     */
    public final List<V> items = new ArrayList<>();
    public final Delegate<K, V> delegate;

    public SortedListAdapter(Delegate<K, V> delegate) {
        this.delegate = delegate;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends V> values) {
        items.addAll(values);
        notifyDataSetChanged();
    }

    public void add(V value) {
        items.add(value);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size minus 1, before anything is
     * redrawn.
     */
    public void set(int index, V value) {
        items.set(index, value);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to value; if none matches, the list is unchanged but still
     * redrawn.
     */
    public void remove(V value) {
        items.remove(value);
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when no element equals value.
     */
    public int indexOf(V value) {
        return items.indexOf(value);
    }

    public V get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    /**
     * Stable sort of the items.
     */
    public void sort(Comparator<? super V> comparator) {
        Collections.sort(items, comparator);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getViewType(items.get(position));
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        delegate.onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
