package unnamed;

import velbetra.pillstime.presentation.settings.selection.SelectionScreenItemContainer;

/**
 * A screen shown by SelectionActivity: a title and a list, whose chosen position becomes the
 * result handed back.
 */
public interface SelectionScreen extends Screen {

    SelectionScreenItemContainer createItemContainer();

    int getTitleResId();

    PresenterEvent createResult(int position);
}
