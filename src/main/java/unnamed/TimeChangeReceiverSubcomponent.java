package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.TimeChangeReceiver;

/**
 * The app component's injector for TimeChangeReceiver, with its factory.
 */
public interface TimeChangeReceiverSubcomponent extends Injector<TimeChangeReceiver> {

    interface Factory extends Injector.Factory<TimeChangeReceiver> {
    }
}
