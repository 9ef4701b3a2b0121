/*
 * An empty ListItem subclass with no fields or methods of its own.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public final class AppRatingItem extends ListItem {
}
