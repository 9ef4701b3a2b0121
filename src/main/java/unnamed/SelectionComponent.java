package unnamed;

import dagger.android.AndroidInjector;

import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;

/**
 * Builds the component that injects dependencies into SelectionActivity.
 */
public interface SelectionComponent extends AndroidInjector<SelectionActivity> {

    interface SelectionComponentBuilder extends AndroidInjector.Factory<SelectionActivity> {
    }

}
