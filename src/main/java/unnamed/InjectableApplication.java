package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application that holds the app component's injectors for activities, receivers, fragments,
 * services and content providers (set by InjectableApplicationMembersInjector). All five are
 * built from the same map of injector factories, so androidInjector hands out the activity one for
 * every kind of object.
 */
public abstract class InjectableApplication extends Application implements HasAndroidInjector {

    public DispatchingAndroidInjector<Activity> activityInjector;
    public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public DispatchingAndroidInjector<Service> serviceInjector;
    public DispatchingAndroidInjector<ContentProvider> contentProviderInjector;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector) activityInjector;
    }
}
