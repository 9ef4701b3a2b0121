package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.BroadcastReceiver.PowerConnectionReceiver;

/**
 * The app component's injector for PowerConnectionReceiver, with its factory.
 */
public interface PowerConnectionReceiverSubcomponent extends AndroidInjector<PowerConnectionReceiver> {

    interface Factory extends AndroidInjector.Factory<PowerConnectionReceiver> {
    }
}
