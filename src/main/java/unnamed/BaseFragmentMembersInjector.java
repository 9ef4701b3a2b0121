package unnamed;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injector a fragment hands to the fragments it hosts.
 */
public class BaseFragmentMembersInjector {

    public static void injectAndroidInjector(BaseFragment instance, DispatchingAndroidInjector<Object> value) {
        instance.androidInjector = value;
    }
}
