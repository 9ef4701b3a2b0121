package unnamed;

import me.aartikov.alligator.ScreenResult;

/**
 * A result a screen hands back to the screen that opened it (the navigation library's
 * ScreenResult).
 */
public interface PresenterEvent extends ScreenResult {
}
