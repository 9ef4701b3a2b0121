package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.BroadcastReceiver.BootCompletionReceiver;

/**
 * The app component's injector for BootCompletionReceiver, with its factory.
 */
public interface BootCompletionReceiverSubcomponent extends AndroidInjector<BootCompletionReceiver> {

    interface Factory extends AndroidInjector.Factory<BootCompletionReceiver> {
    }
}
