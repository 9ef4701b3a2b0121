/*
 * An empty ListItem subclass that declares no fields or behavior.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public final class CrossConversionItem extends ListItem {
}
