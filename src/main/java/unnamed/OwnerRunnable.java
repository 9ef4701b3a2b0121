/*
 * Runs TaskOwner.setState on the captured owner with a null state when executed.
 */
package unnamed;

public final class OwnerRunnable implements Runnable {
    public final TaskOwner owner;

    public OwnerRunnable(TaskOwner taskOwner) {
        this.owner = taskOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskOwner.setState(this.owner, null);
    }
}
