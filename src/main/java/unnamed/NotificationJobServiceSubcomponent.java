package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationJobService;

/**
 * The app component's injector for NotificationJobService, with its factory.
 */
public interface NotificationJobServiceSubcomponent extends AndroidInjector<NotificationJobService> {

    interface Factory extends AndroidInjector.Factory<NotificationJobService> {
    }
}
