/*
 * Non-final ListItem subclass with an empty body.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public class SubscriptionItem extends ListItem {
}
