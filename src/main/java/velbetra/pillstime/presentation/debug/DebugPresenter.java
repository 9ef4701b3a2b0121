/*
 * Backs the debug screen: on attach and on resume it reads the pro-ignored and acknowledge flags
 * from the premium settings into DebugState and shows them. Toggles are written back to both the
 * settings and the state, and a purchase acknowledgement can be run. The settings stay the source
 * of truth, so the state is refreshed from them each time the view comes back.
 */
package velbetra.pillstime.presentation.debug;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import me.aartikov.alligator.Navigator;
import velbetra.pillstime.presentation.base.BasePresenter;

import unnamed.DebugView;
import unnamed.PremiumChecker;
import unnamed.PurchaseProvider;
import unnamed.SecondaryScheduler;

public class DebugPresenter extends BasePresenter<DebugView, DebugState> {

    public final PremiumChecker purchaseSettings;
    public final Navigator navigator;
    public final PurchaseProvider purchaseService;

    public DebugPresenter(SecondaryScheduler dispatcher, PremiumChecker purchaseSettings, Navigator navigator, PurchaseProvider purchaseService) {
        super(dispatcher);
        this.purchaseSettings = purchaseSettings;
        this.navigator = navigator;
        this.purchaseService = purchaseService;
    }


    public void setProVersionIgnored(boolean isIgnored) {
        purchaseSettings.setProVersionIgnored(isIgnored);
        getState().isProVersionIgnored = isIgnored;
    }

    public void goBack() {
        navigator.goBack();
    }

    @Override
    public void onViewAttached() {
        getState().isProVersionIgnored = purchaseSettings.isProVersionIgnored();
        getState().canAcknowledgePurchase = purchaseSettings.canAcknowledgePurchase();

        getView().setProStatus(getState().isProVersionIgnored);

        getView().setNoAcknowledge(getState().canAcknowledgePurchase);
    }

    @Override
    public void onViewResumed() {
        // Re-reading on resume picks up changes made to the settings while this screen was not
        // visible.
        getState().isProVersionIgnored = purchaseSettings.isProVersionIgnored();
        getState().canAcknowledgePurchase = purchaseSettings.canAcknowledgePurchase();

        getView().setProStatus(getState().isProVersionIgnored);

        getView().setNoAcknowledge(getState().canAcknowledgePurchase);
    }

    @Override
    public DebugState createInitialState() {
        return new DebugState();
    }

    public void setCanAcknowledgePurchase(boolean isChecked) {
        purchaseSettings.setCanAcknowledgePurchase(isChecked);
        getState().canAcknowledgePurchase = isChecked;
    }

    public void acknowledgePurchase() {
        // The result is handled on the main thread; on success the screen closes, and any error is
        // swallowed so the screen stays open.
        purchaseService.acknowledge()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(navigator::goBack, (e) -> {});
    }
}
