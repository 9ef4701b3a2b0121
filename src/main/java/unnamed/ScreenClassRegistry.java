/*
 * Records which Screen class belongs to a fragment, an activity or a numeric id. Class names
 * travel as strings in fragment arguments or intent extras and become classes again through
 * classForName. For activities, the intent extra comes first and the activity-class map is the
 * fallback. Registration keeps the first class given for each key.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ScreenClassRegistry {

    public Map<Class<? extends Activity>, Class<? extends Screen>> screenByActivity;
    /**
     * LinkedHashMap keeps ids in the order they were first registered.
     */
    public Map<Integer, Class<? extends Screen>> screenById;

    public ScreenClassRegistry() {
        screenByActivity = new HashMap<>();
        screenById = new LinkedHashMap<>();
    }

    public void putScreenClass(Fragment fragment, Class<? extends Screen> screenClass) {
        Bundle screenBundle = fragment.getArguments();
        // A fragment with no arguments gets a new bundle attached, so the name written next
        // travels with the fragment.
        if (screenBundle == null) {
            screenBundle = new Bundle();
            fragment.setArguments(screenBundle);
        }
        screenBundle.putString("me.aartikov.alligator.KEY_SCREEN_CLASS_NAME", screenClass.getName());
    }

    public void putScreenClassToIntent(Intent intent, Class<? extends Screen> screenClass) {
        intent.putExtra("me.aartikov.alligator.KEY_SCREEN_CLASS_NAME", screenClass.getName());
    }

    public Class<? extends Screen> getScreenClassFromActivity(Activity activity) {
        Intent intent = activity.getIntent();
        Class<? extends Screen> screenClass = classForName(intent.getStringExtra("me.aartikov.alligator.KEY_SCREEN_CLASS_NAME"));
        // A null result means the intent held no usable name, and the class registered for this
        // activity type is used instead.
        if (screenClass == null) {
            screenClass = screenByActivity.get(activity.getClass());
        }
        return screenClass;
    }

    public Class<? extends Screen> getScreenClassFromFragment(Fragment fragment) {
        if (fragment.getArguments() == null) {
            // A fragment without arguments cannot carry a screen class name.
            return null;
        }
        String className = fragment.getArguments().getString("me.aartikov.alligator.KEY_SCREEN_CLASS_NAME");
        return classForName(className);
    }

    public void putPreviousScreenClass(Intent intent, Class<? extends Screen> screenClass) {
        intent.putExtra("me.aartikov.alligator.KEY_PREVIOUS_SCREEN_CLASS_NAME", screenClass.getName());
    }

    public Class<? extends Screen> getPreviousScreenClass(Activity activity) {
        Intent intent = activity.getIntent();
        String className = intent.getStringExtra("me.aartikov.alligator.KEY_PREVIOUS_SCREEN_CLASS_NAME");
        return classForName(className);
    }

    public Class<? extends Screen> getScreenClassById(int screenId) {
        return screenById.get(screenId);
    }

    public void registerActivityScreen(Class<? extends Activity> activityClass, Class<? extends Screen> screenClass) {
        // Later registrations for the same key are ignored, so registering A with S1 and then A
        // with S2 leaves S1.
        if (!screenByActivity.containsKey(activityClass)) {
            screenByActivity.put(activityClass, screenClass);
        }
    }

    public void registerScreen(int id, Class<? extends Screen> screenClass) {
        if (!screenById.containsKey(id)) {
            screenById.put(id, screenClass);
        }
    }

    /**
     * A null or empty name gives null. An unknown name prints its stack trace and also gives null,
     * so callers cannot tell the two cases apart.
     */
    public static Class classForName(String className) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
