/*
 * Callable that fetches subscription data from the billing service when called, passing the
 * package name, the profile id, the sku id and the "subs" type.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class SubsPurchaseCallable implements Callable {
    public final BillingFlowParams skuProvider;
    public final SkuDetails requestParams;
    public final BillingConnection billingService;

    public SubsPurchaseCallable(BillingConnection billingService, BillingFlowParams skuProvider, SkuDetails requestParams) {
        this.billingService = billingService;
        this.skuProvider = skuProvider;
        this.requestParams = requestParams;
    }

    @Override
    public final Object call() throws RemoteException {
        // A RemoteException from the remote call propagates to whoever runs this Callable.
        return BillingConnection.getService(this.billingService).zza(5, BillingConnection.getContext(this.billingService).getPackageName(), Arrays.asList(new String[]{this.skuProvider.getObfuscatedProfileId()}), this.requestParams.getSkuId(), "subs", null);
    }
}
