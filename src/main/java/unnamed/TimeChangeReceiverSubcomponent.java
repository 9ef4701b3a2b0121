package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.BroadcastReceiver.TimeChangeReceiver;

/**
 * The app component's injector for TimeChangeReceiver, with its factory.
 */
public interface TimeChangeReceiverSubcomponent extends AndroidInjector<TimeChangeReceiver> {

    interface Factory extends AndroidInjector.Factory<TimeChangeReceiver> {
    }
}
