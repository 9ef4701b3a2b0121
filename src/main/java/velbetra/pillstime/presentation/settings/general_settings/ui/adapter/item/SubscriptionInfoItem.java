/*
 * Non-final ListItem subclass that adds no fields of its own.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public class SubscriptionInfoItem extends ListItem {
}
