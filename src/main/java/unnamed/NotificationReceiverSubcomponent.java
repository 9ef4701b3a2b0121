package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;

/**
 * The app component's injector for NotificationReceiver, with its factory.
 */
public interface NotificationReceiverSubcomponent extends AndroidInjector<NotificationReceiver> {

    interface Factory extends AndroidInjector.Factory<NotificationReceiver> {
    }
}
