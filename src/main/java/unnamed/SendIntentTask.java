/*
 * Hands an intent back as a result to the target fragment of the presenter's fragment, through
 * onResultReceived; that target must be a BaseFragment for the cast to succeed.
 */
package unnamed;

import android.content.Intent;

public class SendIntentTask implements Runnable {

    public final PeriodicityPresenter owner;
    public final Intent intent;

    public SendIntentTask(PeriodicityPresenter owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Delivers the intent as an OK (-1) result for request code 11131.
        ((BaseFragment) PeriodicityPresenter.getFragment(owner).getTargetFragment()).onResultReceived(11131, -1, intent);
    }
}
