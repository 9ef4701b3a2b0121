/*
 * Hands SelectionActivity its presenter by writing the value straight into the activity's
 * presenter field.
 */
package unnamed;

import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;
import velbetra.pillstime.presentation.settings.selection.presenter.SelectionPresenter;

/**
 * Sets SelectionActivity's presenter.
 */
public final class SelectionActivityMembersInjector {

    /**
     * Overwrites any presenter already set, and a null value is stored as it is.
     */
    public static void injectPresenter(SelectionActivity instance, SelectionPresenter value) {
        instance.presenter = value;
    }
}
