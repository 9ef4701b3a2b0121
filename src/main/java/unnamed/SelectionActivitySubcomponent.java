package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;

/**
 * The app component's injector for SelectionActivity, with its factory.
 */
public interface SelectionActivitySubcomponent extends AndroidInjector<SelectionActivity> {

    interface Factory extends AndroidInjector.Factory<SelectionActivity> {
    }
}
