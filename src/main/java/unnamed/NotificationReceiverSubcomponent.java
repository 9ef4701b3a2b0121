package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;

/**
 * The app component's injector for NotificationReceiver, with its factory.
 */
public interface NotificationReceiverSubcomponent extends Injector<NotificationReceiver> {

    interface Factory extends Injector.Factory<NotificationReceiver> {
    }
}
