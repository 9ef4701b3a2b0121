/*
 * Describes a selection screen that lists the given language names. It hands the list to
 * SelectionScreenItemContainer.ItemList, supplies the region language title, and wraps the picked
 * position in a Serializable Result event.
 */
package velbetra.pillstime.presentation.settings.language_settings;

import java.io.Serializable;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.selection.SelectionScreenItemContainer;

import unnamed.PresenterEvent;
import unnamed.Screen;
import unnamed.SelectionScreen;

public final class LanguageSettingsScreen implements Screen, Serializable, SelectionScreen {
    public final List<String> languages;

    public LanguageSettingsScreen(List<String> languages) {
        this.languages = languages;
    }

    @Override
    public SelectionScreenItemContainer createItemContainer() {
        // The list is wrapped as given, with no copying or sorting here, so positions in the shown
        // list match positions in languages.
        return new SelectionScreenItemContainer.ItemList(languages);
    }

    @Override
    public int getTitleResId() {
        return R.string.region_language;
    }

    /**
     * The index is not checked here. It is a position in languages as passed to the constructor,
     * so whoever reads Result must keep their own list in that same order.
     */
    @Override
    public PresenterEvent createResult(int index) {
        return new Result(index);
    }

    public static class Result implements PresenterEvent, Serializable {
        public final int selectedLanguageIndex;

        public Result(int selectedLanguageIndex) {
            this.selectedLanguageIndex = selectedLanguageIndex;
        }
    }
}
