package unnamed;

import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;

/**
 * The app component's injector for GeneralSettingsFragment, with its factory.
 */
public interface GeneralSettingsFragmentSubcomponent extends Injector<GeneralSettingsFragment> {

    interface Factory extends Injector.Factory<GeneralSettingsFragment> {
    }
}
