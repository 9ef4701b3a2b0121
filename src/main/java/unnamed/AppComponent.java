package unnamed;

import android.content.Context;

import velbetra.pillstime._logic.PillsTimeApp;

/**
 * The app's DI component (DaggerAppComponent): sets the app's notification settings and the
 * injectors of its activities, fragments, receivers and service.
 */
public interface AppComponent {

    void inject(PillsTimeApp pillsTimeApp);

    void inject(InjectableApplication injectableApplication);

    interface Builder {
        Builder setApplication(PillsTimeApp application);

        Builder setContext(Context context);

        AppComponent build();
    }
}
