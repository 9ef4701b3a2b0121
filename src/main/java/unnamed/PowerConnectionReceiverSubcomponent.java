package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.PowerConnectionReceiver;

/**
 * The app component's injector for PowerConnectionReceiver, with its factory.
 */
public interface PowerConnectionReceiverSubcomponent extends Injector<PowerConnectionReceiver> {

    interface Factory extends Injector.Factory<PowerConnectionReceiver> {
    }
}
