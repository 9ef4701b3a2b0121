/*
 * A ListItem carrying one immutable boolean, isEnabled, which is set only through its constructor.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public final class PersonalizedAdsItem extends ListItem {
    public final boolean isEnabled;

    public PersonalizedAdsItem(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
