package unnamed;

import me.aartikov.alligator.AndroidNavigator;

/**
 * The presenters' navigation: opens screens, goes back, hands a result back to the screen that
 * opened the current one, and tells which screen the current activity shows.
 */
public class SecondaryScheduler {

    public final AndroidNavigator navigator;

    public SecondaryScheduler(AndroidNavigator navigator) {
        this.navigator = navigator;
    }

    public void navigate(Screen screen) {
        navigator.goForward(screen);
    }

    public void goBack() {
        navigator.goBack();
    }

    public void sendResult(PresenterEvent result) {
        navigator.goBackWithResult(result);
    }

    public Entry getCurrentEntry() {
        return new Entry(navigator.getScreen(navigator.getActivity()));
    }

    /**
     * The screen the current activity was opened with.
     */
    public static final class Entry {
        public final Screen screen;

        public Entry(Screen screen) {
            this.screen = screen;
        }

        public Screen getScreen() {
            return screen;
        }
    }
}
