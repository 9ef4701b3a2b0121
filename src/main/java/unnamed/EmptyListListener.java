package unnamed;

import java.util.List;

public final class EmptyListListener implements ListListener {

    public EmptyListListener() {
    }

    /**
     * Every list change is ignored and the list is never read.
     */
    @Override
    public void onListChanged(List<ListItemBase> list) {
    }
}
