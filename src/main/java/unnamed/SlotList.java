/*
 * Keeps objects in index-addressed slots, where add returns the new index, indexOf finds an object
 * by identity, and a shared sentinel marks slots reserved as empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SlotList {
    public static final Object EMPTY_SLOT = new Object();
    public final List<Object> slots = new ArrayList<>();

    public SlotList() {
        // Slot 0 is taken by null here, so the first real add returns index 1.
        add(null);
    }

    public boolean hasIndex(int index) {
        return index < this.slots.size();
    }

    public boolean isEmptyAt(int index) {
        return this.slots.get(index) == EMPTY_SLOT;
    }

    public int addEmptySlot() {
        return add(EMPTY_SLOT);
    }

    public int add(Object element) {
        this.slots.add(element);
        return this.slots.size() - 1;
    }

    public void setAt(int index, Object element) {
        // An existing slot is replaced; otherwise the element is inserted at index, which
        // ArrayList accepts only when index equals the current size, as in setAt(3, x) on three
        // slots, which appends.
        if (this.slots.size() > index) {
            this.slots.remove(index);
        }
        this.slots.add(index, element);
    }

    public <T> T get(int index) {
        return (T) this.slots.get(index);
    }

    public int indexOf(Object obj) {
        int i = 0;
        while (i < this.slots.size()) {
            // Compared with ==, so an equal but distinct object is not found and yields -1.
            if (this.slots.get(i) == obj) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
