/*
 * Holds the selection screen's option container and title resource id. The screen constructor
 * checks its input and copies these values, while the no-arg constructor leaves both unset for
 * State$$Parcelable to fill.
 */
package velbetra.pillstime.presentation.settings.selection.presenter;

import velbetra.pillstime.error.PresentationException;
import velbetra.pillstime.presentation.settings.selection.SelectionScreenItemContainer;

import unnamed.SelectionScreen;

public class State {

    public State() {
    }

    public State(SelectionScreen screen) {
        if (screen == null) {
            throw new PresentationException("screen cannot be null");
        }

        // createItemContainer is called again on the next line, so the screen must return a
        // non-null container on both calls.
        if (screen.createItemContainer() == null) {
            throw new PresentationException("items cannot be null");
        }

        itemContainer = screen.createItemContainer();
        titleResourceId = screen.getTitleResId();
    }

    public SelectionScreenItemContainer itemContainer;
    public int titleResourceId;

}
