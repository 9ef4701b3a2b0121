/*
 * Maps each screen class to its ScreenEntry and keeps a ScreenClassRegistry, the router, that
 * answers reverse lookups from an activity, a fragment or a request code. Each register overload
 * builds the matching entry kind, and all of them end in registerScreen(Class, ScreenEntry), which
 * rejects a second registration of the same class. Activity registrations also record the activity
 * class in the router. Result registrations also use up the next request code.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class ScreenRegistry implements ScreenClassResolver {

    /**
     * get returns null for an unregistered class, and registerScreen uses that null as its test
     * for "not yet registered".
     */
    public Map<Class<? extends Screen>, ScreenEntry> screens = new LinkedHashMap<>();
    /**
     * Request code for the next result screen: the first one gets 1000, the second 1001, and so
     * on, since only registerActivityResultScreen advances it.
     */
    public int nextRequestCode = 1000;
    public ScreenClassRegistry router = new ScreenClassRegistry();

    @Override
    public ScreenEntry getScreenForClass(Class<? extends Screen> screenClass) {
        return screens.get(screenClass);
    }

    @Override
    public Class<? extends Screen> getParentClass(Activity activity) {
        return router.getPreviousScreenClass(activity);
    }

    @Override
    public Class<? extends Screen> getClassForFragment(Fragment fragment) {
        return router.getScreenClassFromFragment(fragment);
    }

    @Override
    public Class<? extends Screen> getClassForId(int id) {
        return router.getScreenClassById(id);
    }

    @Override
    public Class<? extends Screen> getClassForActivity(Activity activity) {
        return router.getScreenClassFromActivity(activity);
    }

    public <ScreenT extends Screen> void registerFragmentScreen(
            Class<ScreenT> screenClass,
            Class<? extends Fragment> fragmentClass) {
        registerScreen(screenClass,
                new FragmentScreenEntry(screenClass, fragmentClass));
    }

    public <ScreenT extends Screen> void registerActivityScreen(
            Class<ScreenT> screenClass,
            Class<? extends Activity> activityClass) {
        registerActivityScreen(screenClass, activityClass,
                new ClassIntentFactory(screenClass, activityClass));
    }

    public <ScreenT extends Screen> void registerActivityScreen(Class<ScreenT> screenClass,
                                                                Class<? extends Activity> activityClass,
                                                                IntentFactory<ScreenT> configLoader) {
        registerScreen(screenClass,
                new ActivityScreenEntry(screenClass, activityClass, configLoader, router));

        // Runs after registerScreen, so a duplicate class throws before the router records the
        // activity.
        router.registerActivityScreen(activityClass, screenClass);
    }

    public <ScreenT extends Screen, ScreenResultT extends PresenterEvent> void registerActivityResultScreen(
            Class<ScreenT> screenClass,
            Class<? extends Activity> activityClass,
            Class<ScreenResultT> resultClass) {

        registerActivityResultScreen(screenClass, activityClass, resultClass,
                new ClassIntentFactory(screenClass, activityClass),
                new ClassResultParser(resultClass));
    }

    public <ScreenT extends Screen, ScreenResultT extends PresenterEvent> void registerActivityResultScreen(
            Class<ScreenT> screenClass,
            Class<? extends Activity> activityClass,
            Class<ScreenResultT> resultClass,
            IntentFactory<ScreenT> configLoader,
            ResultParser<ScreenResultT> resultLoader) {

        // The entry and the router mapping both get the current nextRequestCode before the
        // increment. For example, the first result screen is stored under 1000 in both places and
        // the counter moves to 1001. A duplicate throws before the code is used.
        registerScreen(screenClass,
                new ActivityScreenEntry(screenClass, activityClass, configLoader, resultClass, resultLoader, nextRequestCode, router));

        router.registerActivityScreen(activityClass, screenClass);
        router.registerScreen(nextRequestCode, screenClass);
        nextRequestCode++;
    }

    public <ScreenT extends Screen> void registerScreen(
            Class<ScreenT> screenClass,
            CustomIntentFactory<ScreenT> configLoader) {
        // No activity class is given, and, unlike the activity registrations above, the router is
        // not told about any activity.
        registerScreen(screenClass,
                new ActivityScreenEntry(screenClass, null, configLoader, router));
    }

    public <ScreenT extends Screen> void registerScreen(Class<ScreenT> screenClass, ScreenFactory<ScreenT> factory) {
        registerScreen(screenClass, new FactoryScreenEntry(screenClass, factory, null, router));
    }

    public void registerScreen(Class<? extends Screen> screenClass, ScreenEntry config) {
        if (getScreenForClass(screenClass) != null)
            throw new IllegalArgumentException("Screen " + screenClass.getSimpleName() + " is already registered.");
        screens.put(screenClass, config);
    }

}
