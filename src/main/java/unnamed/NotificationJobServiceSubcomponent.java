package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.NotificationJobService;

/**
 * The app component's injector for NotificationJobService, with its factory.
 */
public interface NotificationJobServiceSubcomponent extends Injector<NotificationJobService> {

    interface Factory extends Injector.Factory<NotificationJobService> {
    }
}
