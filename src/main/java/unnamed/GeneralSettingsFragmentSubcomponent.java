package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;

/**
 * The app component's injector for GeneralSettingsFragment, with its factory.
 */
public interface GeneralSettingsFragmentSubcomponent extends AndroidInjector<GeneralSettingsFragment> {

    interface Factory extends AndroidInjector.Factory<GeneralSettingsFragment> {
    }
}
