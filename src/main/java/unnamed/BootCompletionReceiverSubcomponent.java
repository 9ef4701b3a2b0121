package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.BootCompletionReceiver;

/**
 * The app component's injector for BootCompletionReceiver, with its factory.
 */
public interface BootCompletionReceiverSubcomponent extends Injector<BootCompletionReceiver> {

    interface Factory extends Injector.Factory<BootCompletionReceiver> {
    }
}
