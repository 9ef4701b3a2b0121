/*
 * ListItem subclass that inherits everything and adds nothing.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public class TermsOfUserItem extends ListItem {
}
