package unnamed;

import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;

/**
 * The app component's injector for SelectionActivity, with its factory.
 */
public interface SelectionActivitySubcomponent extends Injector<SelectionActivity> {

    interface Factory extends Injector.Factory<SelectionActivity> {
    }
}
