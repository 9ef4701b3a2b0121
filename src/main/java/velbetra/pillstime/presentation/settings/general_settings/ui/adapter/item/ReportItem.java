/*
 * Final ListItem subclass with nothing added to what it inherits.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public final class ReportItem extends ListItem {
}
