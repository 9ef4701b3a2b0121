/*
 * Runnable that, when run, hands its owner and task to TaskOwner.handleTask, then calls update on
 * that owner.
 */
package unnamed;

public final class DeferredUpdate implements Runnable
{
    public final TaskOwner owner;
    public final PendingTask task;

    public DeferredUpdate(TaskOwner owner, PendingTask task)
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run()
    {
        TaskOwner.handleTask(this.owner, this.task);
        this.owner.update();
    }
}
