/*
 * ListItem subclass holding one final flag, set once by its constructor.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public final class SleepModeItem extends ListItem {

    public final boolean isEnabled;

    public SleepModeItem(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
