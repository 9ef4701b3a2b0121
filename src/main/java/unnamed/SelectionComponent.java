/*
 * Binds the component builder-source contract and its nested builder to SelectionActivity.
 */
package unnamed;

import velbetra.pillstime.presentation.settings.selection.ui.SelectionActivity;

public interface SelectionComponent extends ComponentBuilderSource<SelectionActivity> {

    interface SelectionComponentBuilder extends ComponentBuilderSource.Builder<SelectionActivity> {
    }

}
