/*
 * Static setters that hand an InjectableApplication one dagger-android DispatchingAndroidInjector
 * for each kind of Android component: activities, broadcast receivers, fragments, services and
 * content providers. Each call writes the field directly and checks nothing, so a later call
 * replaces the earlier value and a null is stored as is. The fields must be reachable from this
 * package, since the setters assign them without accessors.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the five injectors of an InjectableApplication.
 */
public final class InjectableApplicationMembersInjector {

    public static void injectActivityInjector(InjectableApplication instance, DispatchingAndroidInjector<Activity> injector) {
        instance.activityInjector = injector;
    }

    public static void injectBroadcastReceiverInjector(InjectableApplication instance, DispatchingAndroidInjector<BroadcastReceiver> injector) {
        instance.broadcastReceiverInjector = injector;
    }

    public static void injectFragmentInjector(InjectableApplication instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.fragmentInjector = injector;
    }

    public static void injectServiceInjector(InjectableApplication instance, DispatchingAndroidInjector<Service> injector) {
        instance.serviceInjector = injector;
    }

    public static void injectContentProviderInjector(InjectableApplication instance, DispatchingAndroidInjector<ContentProvider> injector) {
        instance.contentProviderInjector = injector;
    }
}
