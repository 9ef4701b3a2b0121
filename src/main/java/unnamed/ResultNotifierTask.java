/*
 * Runnable that, when run, reports BillingResults.FALLBACK_RESULT to the listener given at
 * construction.
 */
package unnamed;

public final class ResultNotifierTask implements Runnable {
    public final ResultListener notifier;

    public ResultNotifierTask(BillingConnection billingService, ResultListener listener) {
        this.notifier = listener;
    }

    @Override
    public final void run() {
        this.notifier.onResult(BillingResults.FALLBACK_RESULT);
    }
}
