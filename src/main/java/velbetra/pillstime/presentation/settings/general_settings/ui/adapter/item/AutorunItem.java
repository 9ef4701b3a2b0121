/*
 * A ListItem holding one boolean flag, fixed at construction and never changed.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public final class AutorunItem extends ListItem {
    public final boolean isEnabled;

    public AutorunItem(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
