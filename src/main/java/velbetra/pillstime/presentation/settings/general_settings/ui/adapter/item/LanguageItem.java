/*
 * An empty ListItem subclass that declares nothing of its own.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import unnamed.ListItem;

public final class LanguageItem extends ListItem {
}
