/*
 * Builds a SettingsPresenter from the scheduler, the resources, the settings coordinator and the
 * value passed as purchases.
 */
package unnamed;

import velbetra.pillstime.presentation.settings.general_settings.presenter.SettingsPresenter;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;

/**
 * Builds the general settings tab's presenter.
 */
public final class SettingsPresenterFactory {

    /**
     * The arguments are passed in the presenter's own order: scheduler, resources, settings, then
     * purchases.
     */
    public static SettingsPresenter newInstance(GeneralSettingsFragment fragment, SecondaryScheduler schedulerBridge,
                                                ResourceProvider resources, SettingsCoordinator settings,
                                                DateScheduler purchases) {
        return new SettingsPresenter(schedulerBridge, resources, settings, purchases);
    }
}
