/*
 * Builds a SelectionPresenter from the scheduler and a new StateMapper over the given resources,
 * so each presenter gets its own mapper.
 */
package unnamed;

import velbetra.pillstime.presentation.settings.selection.presenter.SelectionPresenter;
import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;

/**
 * Builds the selection screen's presenter.
 */
public final class SelectionPresenterFactory {

    /**
     * The scheduler goes to the presenter first, then the mapper.
     */
    public static SelectionPresenter newInstance(SelectionActivity activity, ResourceProvider resources,
                                                 SecondaryScheduler schedulerBridge) {
        return new SelectionPresenter(schedulerBridge, new StateMapper(resources));
    }
}
