package unnamed;

import androidx.activity.Cancellable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses supply onRefresh. The group itself only tracks and cancels its members.
 */
public abstract class CancelableGroup {

    /**
     * Copy-on-write lets members add or remove themselves while cancelAll iterates, and the
     * iteration sees a snapshot.
     */
    public CopyOnWriteArrayList<Cancellable> cancelables = new CopyOnWriteArrayList<>();

    /**
     * enabled is only stored. cancelAll cancels the members regardless of it.
     */
    public boolean enabled;

    public CancelableGroup(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void onRefresh();

    /**
     * Enables or disables this group
     *
     * @param enabled <code>true</code> if group is enabled
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Cancels all cancelables managed by group
     */
    public final void cancelAll() {
        // Cancelled entries stay in the group. An entry added twice is cancelled twice.
        for (Cancellable canc : cancelables) canc.cancel();
    }

    public final boolean isEnabled() { return enabled; }

    /**
     * Adds an entity to be cancelled together with this group
     *
     * @param canc Entity to cancel in this group
     */
    public void addCancelable(Cancellable canc) { cancelables.add(canc); }

    /**
     * Removes a cancelable from this group
     * @param canc Cancellable to remove
     */
    public void removeCancelable(Cancellable canc) { cancelables.remove(canc); }
}
