/*
 * Describes the selection screen for the meal sound. It shows the given ringtone names and turns
 * the picked position into a Result, which NotificationSettingsPresenter handles in
 * onMealSoundResult.
 */
package velbetra.pillstime.presentation.settings.meal_sound;

import java.io.Serializable;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.selection.SelectionScreenItemContainer;

import unnamed.PresenterEvent;
import unnamed.Screen;
import unnamed.SelectionScreen;

public final class MealSoundScreen implements Screen, Serializable, SelectionScreen {

  public final List<String> ringtones;

  public MealSoundScreen(List<String> ringtones) {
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

  /**
   * selectedIndex is a position in ringtones. The presenter built that list from its state
   * ringtones in order, so the index maps back to the same RingtoneInfo.
   */
  @Override
  public PresenterEvent createResult(int index) {
    return new Result(index);
  }

  public static class Result implements PresenterEvent, Serializable {
    public final int selectedIndex;

    public Result(int selectedIndex) {
      this.selectedIndex = selectedIndex;
    }
  }
}
