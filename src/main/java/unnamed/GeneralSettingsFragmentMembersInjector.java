/*
 * Static setter that writes an injected SettingsPresenter into the fragment's public presenter
 * field, replacing any earlier value.
 */
package unnamed;

import velbetra.pillstime.presentation.settings.general_settings.presenter.SettingsPresenter;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;

/**
 * Sets GeneralSettingsFragment's presenter.
 */
public final class GeneralSettingsFragmentMembersInjector {

    public static void injectPresenter(GeneralSettingsFragment instance, SettingsPresenter value) {
        instance.presenter = value;
    }
}
