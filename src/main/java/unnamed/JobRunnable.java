/*
 * Runs a DelayedTask for a RuntimeContext. The context is prepared on each run, and the job itself
 * runs only off the main thread, where its scheduled flag decides whether it executes.
 */
package unnamed;

public final class JobRunnable implements Runnable
{
    public final DelayedTask job;
    public final RuntimeContext request;

    public JobRunnable
            (DelayedTask job
                    , RuntimeContext request)
    {
        this.job = job;
        this.request = request;
    }

    @Override
    public final void run()
    {
        request.prepare();
        if (ThreadUtils.isMainThread() )
        {
            // On the main thread the job does not run here; the runnable posts itself to the
            // request's scheduler instead.
            request.getScheduler()
                    .post(this);
        }
        else
        {
            // The flag is read before it is cleared to 0, so a single pass sees it set and runs
            // the job.
            boolean shouldRun =
                    this.job.isScheduled();
            DelayedTask.clearScheduledTime
                    (this.job, 0L);
            if ( shouldRun )
            {
                this.job.execute();
            }
        }
    }
}
