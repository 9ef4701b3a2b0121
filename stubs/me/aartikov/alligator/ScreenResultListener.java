package me.aartikov.alligator;

/**
 * Stand-in for the alligator navigation library (not served here): receives the result of a screen
 * opened for a result (null when it closed without one).
 */
public interface ScreenResultListener {
    void onScreenResult(Class<? extends Screen> screenClass, ScreenResult result);
}
