/*
 * Wraps an API call context so that its static release can be handed off and run later as a
 * Runnable.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
    public final SyncService.ApiCallContext releaser;

    public ReleaseRunnable(SyncService.ApiCallContext releaser) {
        this.releaser = releaser;
    }

    @Override
    public final void run() {
        SyncService.ApiCallContext.release(this.releaser);
    }
}
