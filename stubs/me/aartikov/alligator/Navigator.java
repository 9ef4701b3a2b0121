package me.aartikov.alligator;

/**
 * Stand-in for the alligator navigation library (not served here): moves between screens.
 */
public interface Navigator {

    void goForward(Screen screen);

    void goBack();

    void goBackWithResult(ScreenResult result);
}
