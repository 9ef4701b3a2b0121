package unnamed;

/**
 * Passes result's items to the listener with BillingResults.QUERY_RESULT on whichever thread runs
 * it.
 */
public final class PurchaseQueryRunnable implements Runnable {
    public final QueryListener listener;
    public final ProductQueryParams result;

    public PurchaseQueryRunnable(final BillingClientImpl billingClientImpl, final QueryListener listener, final ProductQueryParams result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        this.listener.onQueryResult(BillingResults.QUERY_RESULT, this.result.getItems());
    }
}
