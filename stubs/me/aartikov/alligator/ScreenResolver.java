package me.aartikov.alligator;

import android.app.Activity;

/**
 * Stand-in for the alligator navigation library (not served here): gives the screen an activity
 * was opened with.
 */
public interface ScreenResolver {
    <S extends Screen> S getScreen(Activity activity);
}
