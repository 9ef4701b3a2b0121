package me.aartikov.alligator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the alligator navigation library (not served here): the registry of screens. Each
 * screen class is registered once, with the activity (or intent) that shows it and, for a screen
 * opened for a result, the result class and a request code of its own.
 */
public class NavigationFactory {

    static final class Entry {
        Class<? extends Activity> activityClass;
        IntentFactory<Screen> intentFactory;
        Class<? extends ScreenResult> resultClass;
        int requestCode = -1;
    }

    final Map<Class<? extends Screen>, Entry> entries = new HashMap<>();
    final Map<Integer, Class<? extends Screen>> screensByRequestCode = new HashMap<>();
    int nextRequestCode = 1000;

    public <S extends Screen> void registerActivity(Class<S> screenClass, Class<? extends Activity> activityClass) {
        Entry entry = add(screenClass);
        entry.activityClass = activityClass;
    }

    public <S extends Screen> void registerActivityForResult(Class<S> screenClass, Class<? extends Activity> activityClass,
                                                              Class<? extends ScreenResult> resultClass) {
        Entry entry = add(screenClass);
        entry.activityClass = activityClass;
        entry.resultClass = resultClass;
        entry.requestCode = nextRequestCode++;
        screensByRequestCode.put(entry.requestCode, screenClass);
    }

    @SuppressWarnings("unchecked")
    public <S extends Screen> void registerIntent(Class<S> screenClass, IntentFactory<S> intentFactory) {
        Entry entry = add(screenClass);
        entry.intentFactory = (IntentFactory<Screen>) intentFactory;
    }

    Entry add(Class<? extends Screen> screenClass) {
        if (entries.containsKey(screenClass)) {
            throw new IllegalArgumentException("Screen " + screenClass.getSimpleName() + " is already registered.");
        }
        Entry entry = new Entry();
        entries.put(screenClass, entry);
        return entry;
    }

    Entry get(Class<? extends Screen> screenClass) {
        Entry entry = entries.get(screenClass);
        if (entry == null) {
            throw new IllegalArgumentException("Screen " + screenClass.getSimpleName() + " is not registered.");
        }
        return entry;
    }

    Intent createIntent(Context context, Screen screen) {
        Entry entry = get(screen.getClass());
        Intent intent = entry.intentFactory != null
                ? entry.intentFactory.createIntent(context, screen)
                : new Intent(context, entry.activityClass);
        intent.putExtra(AndroidNavigator.KEY_SCREEN, screen);
        return intent;
    }
}
