/*
 * Describes a selection screen for sounds: it supplies the ringtone names as the item list and the
 * select-sound title, and wraps the chosen position in a Result event for the caller.
 */
package velbetra.pillstime.presentation.settings.doctor_sound;

import java.io.Serializable;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.selection.SelectionScreenItemContainer;

import unnamed.PresenterEvent;
import unnamed.Screen;
import unnamed.SelectionScreen;

public class DoctorSoundScreen implements Screen, Serializable, SelectionScreen {

    public final List<String> ringtones;

    public DoctorSoundScreen(List<String> ringtones) {
        this.ringtones = ringtones;
    }

    @Override
    public SelectionScreenItemContainer createItemContainer() {
        return new SelectionScreenItemContainer.ItemList(ringtones);
    }

    @Override
    public int getTitleResId() {
        return R.string.new_select_sound;
    }

    @Override
    public PresenterEvent createResult(int selectedIndex) {
        return new Result(selectedIndex);
    }

    public static class Result implements PresenterEvent, Serializable {

        /**
         * Position in the ringtones list as picked on the screen; nothing here checks its range.
         */
        public final int selectedIndex;

        public Result(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }
}
