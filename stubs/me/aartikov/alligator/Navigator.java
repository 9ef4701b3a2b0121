package me.aartikov.alligator;

/**
 * Stand-in for the alligator navigation library (not served here): moves between screens.
 */
public interface Navigator {
    boolean canGoBack();

    void goForward(Screen screen);

    void replace(Screen screen);

    void reset(Screen screen);

    void goBack();

    void goBackWithResult(ScreenResult result);

    void finish();
}
