/*
 * Two immutable shapes for the options on a selection screen: ResourceList refers to them by an
 * int resource id, and ItemList carries the strings directly.
 */
package velbetra.pillstime.presentation.settings.selection;

import java.util.List;

public abstract class SelectionScreenItemContainer {

    public static final class ResourceList extends SelectionScreenItemContainer {

        public ResourceList(int resourceId) {
            this.resourceId = resourceId;
        }

        public final int resourceId;

    }

    public static final class ItemList extends SelectionScreenItemContainer {

        public ItemList(List<String> items) {
            this.items = items;
        }

        public final List<String> items;

    }

}
