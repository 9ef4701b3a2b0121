/*
 * A selection screen whose choices come from the resource list id it is built with. It is titled
 * with the remind-before string and turns the chosen position into a Result event.
 */
package velbetra.pillstime.presentation.settings.remind_before;

import java.io.Serializable;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.selection.SelectionScreenItemContainer;

import unnamed.PresenterEvent;
import unnamed.Screen;
import unnamed.SelectionScreen;

public final class RemindBeforeScreen implements Screen, Serializable, SelectionScreen {

    public RemindBeforeScreen(int resourceListId) {
        this.resourceListId = resourceListId;
    }

    public final int resourceListId;

    @Override
    public SelectionScreenItemContainer createItemContainer() {
        return new SelectionScreenItemContainer.ResourceList(resourceListId);
    }

    @Override
    public int getTitleResId() {
        return R.string.notifications_remind_before;
    }

    @Override
    public PresenterEvent createResult(int selectedIndexItem) {
        return new Result(selectedIndexItem);
    }

    public static class Result implements PresenterEvent, Serializable {

        public final int selectedIndexItem;

        public Result(int selectedIndexItem) {
            this.selectedIndexItem = selectedIndexItem;
        }

    }

}
