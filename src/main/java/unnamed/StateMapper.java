/*
 * Maps a selection State to the texts to list. A ResourceList container is read as a string array
 * resource through ResourceProvider, and any other container is taken as an ItemList whose items
 * are returned as they are.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import velbetra.pillstime.presentation.settings.selection.SelectionScreenItemContainer;
import velbetra.pillstime.presentation.settings.selection.presenter.State;

/**
 * The texts a selection screen lists: its own items, or a string array resource.
 */
public class StateMapper {

    public final ResourceProvider resources;

    public StateMapper(ResourceProvider resources) {
        this.resources = resources;
    }

    public List<String> map(State state) {
        if (state.itemContainer instanceof SelectionScreenItemContainer.ResourceList) {
            // Arrays.asList wraps the array in a fixed-size list, so callers cannot add or remove
            // entries.
            return Arrays.asList(resources.getStringArray(((SelectionScreenItemContainer.ResourceList) state.itemContainer).resourceId));
        }
        return ((SelectionScreenItemContainer.ItemList) state.itemContainer).items;
    }
}
