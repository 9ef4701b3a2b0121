/*
 * Final ListItem subclass that declares no fields or methods.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public final class PrivacyPolicyItem extends ListItem {
}
