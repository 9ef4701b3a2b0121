/*
 * Supplies the interactor's items to the attached view and passes back navigation to the inherited
 * dispatcher. Its State holds no data.
 */
package velbetra.pillstime.presentation.settings.subscription_info;

import velbetra.pillstime.presentation.base.BasePresenter;

import unnamed.SecondaryScheduler;
import unnamed.SubscriptionInfoInteractor;
import unnamed.SubscriptionInfoView;

public class SubscriptionInfoPresenter extends BasePresenter<SubscriptionInfoView, State> {

    public SubscriptionInfoInteractor interactor;

    public SubscriptionInfoPresenter(SecondaryScheduler scheduler, SubscriptionInfoInteractor interactor) {
        super(scheduler);
        this.interactor = interactor;
    }

    public void goBack() {
        dispatcher.goBack();
    }

    @Override
    public State createInitialState() {
        return new State();
    }

    @Override
    public void onViewAttached() {
        // Sends the current items as soon as a view attaches.
        getView().onItemsChanged(interactor.getItems());
    }

    @Override
    public void onViewResumed() {
        // Reads the items again on every resume, so changes made while the screen was paused
        // appear in the list.
        getView().onItemsChanged(interactor.getItems());
    }
}
