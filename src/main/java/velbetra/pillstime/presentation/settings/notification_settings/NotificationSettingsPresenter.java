/*
 * Keeps the notification settings screen in step with the stored NotificationSettings. It copies
 * stored values into a NotificationSettingsState, has the mapper turn that state into list rows,
 * and pushes the rows to the view. Sound and remind-before choices go out as selection screens
 * through the dispatcher and come back through onResult. There the chosen index is mapped to a Uri
 * or a Duration, stored, read back and reformatted. Toggles write to the settings first and then
 * read the value back, so the state mirrors what the settings report rather than a locally flipped
 * flag.
 */
package velbetra.pillstime.presentation.settings.notification_settings;

import android.net.Uri;

import java.util.List;
import java.util.stream.Collectors;

import velbetra.pillstime.R;
import velbetra.pillstime.domain.model.RingtoneInfo;
import velbetra.pillstime.presentation.base.BasePresenter;
import velbetra.pillstime.presentation.settings.doctor_sound.DoctorSoundScreen;
import velbetra.pillstime.presentation.settings.meal_sound.MealSoundScreen;
import velbetra.pillstime.presentation.settings.medicine_sound.MedicineSoundScreen;
import velbetra.pillstime.presentation.settings.notification_repeat.NotificationRepeatScreen$Result;
import velbetra.pillstime.presentation.settings.remind_before.RemindBeforeScreen;

import org.joda.time.Duration;


import unnamed.ListItem;
import unnamed.MealSettingsScreen;
import unnamed.NotificationSettings;
import unnamed.NotificationSettingsMapper;
import unnamed.NotificationSettingsView;

import unnamed.PresenterEvent;
import unnamed.RingtoneProvider;
import unnamed.Screen;
import unnamed.SecondaryScheduler;

public final class NotificationSettingsPresenter
    extends BasePresenter<NotificationSettingsView, NotificationSettingsState> {

  public final NotificationSettingsMapper mapper;
  public final NotificationSettings settings;
  public final RingtoneProvider ringtoneProvider;

  public NotificationSettingsPresenter(SecondaryScheduler scheduler,
      NotificationSettingsMapper mapper, RingtoneProvider ringtoneProvider, NotificationSettings settings) {
    super(scheduler);
    this.mapper = mapper;
    this.settings = settings;
    this.ringtoneProvider = ringtoneProvider;
  }

  /**
   * Rebuilds the whole state from settings and the ringtone provider each time a view attaches,
   * then draws once at the end.
   */
  @Override
  public void onViewAttached() {
    getState().areNotificationsEnabled = settings.areNotificationsEnabled();
    getState().isVibrationEnabled = settings.isVibrationEnabled();
    getState().beforehandNotificationValue = mapper.formatDuration(settings.getRemindBefore());
    // The ringtone list is rebuilt before the sound labels below because formatSound looks each
    // stored sound up in it. System ringtones come first: with 3 system and 2 custom ones,
    // position 3 is the first custom ringtone.
    getState().ringtones.clear();
    getState().ringtones.addAll(ringtoneProvider.getSystemRingtones());
    getState().ringtones.addAll(ringtoneProvider.getCustomRingtones());
    getState().notificationRepeatValue = mapper.formatRepeat(settings.getNotificationRepeat());
    getState().doctorSound =
        mapper.formatSound(settings.getDoctorSound(), getState().ringtones);
    getState().mealSound =
        mapper.formatSound(settings.getMealSound(), getState().ringtones);
    getState().medicineSound =
        mapper.formatSound(settings.getMedicineSound(), getState().ringtones);
    updateView();
  }

  /**
   * Only redraws from the current state. Settings are not read again here.
   */
  @Override
  public void onViewResumed() {
    updateView();
  }

  /**
   * The remind-before choices come from the new_in array resource, not from a list built in this
   * class.
   */
  public void openRemindBeforeScreen() {
    dispatcher.navigate(new RemindBeforeScreen(R.array.new_in));
  }

  public void openDoctorSoundScreen() {
    // Names are taken in the order of the state ringtones, so the index that comes back in
    // DoctorSoundScreen.Result points at the same RingtoneInfo. The meal and medicine methods
    // below depend on this same ordering.
    List<String> ringtoneNames = getState().ringtones.stream().map(RingtoneInfo::getName).collect(Collectors.toList());
    dispatcher.navigate(new DoctorSoundScreen(ringtoneNames));
  }

  public void openMealSoundScreen() {
    List<String> ringtoneNames = getState().ringtones.stream().map(RingtoneInfo::getName).collect(Collectors.toList());
    dispatcher.navigate(new MealSoundScreen(ringtoneNames));
  }

  public void openMedicineSoundScreen() {
    List<String> ringtoneNames = getState().ringtones.stream().map(RingtoneInfo::getName).collect(Collectors.toList());
    dispatcher.navigate(new MedicineSoundScreen(ringtoneNames));
  }

  public void onFoodSettingsClicked() {
    dispatcher.navigate(new MealSettingsScreen());
  }

  /**
   * The state takes the value read back from settings instead of inverting its own flag, so it
   * matches whatever toggleNotifications stored.
   */
  public void onNotificationsToggled() {
    settings.toggleNotifications();
    getState().areNotificationsEnabled = settings.areNotificationsEnabled();
    updateView();
  }

  public void onVibrationToggled() {
    settings.toggleVibration();
    getState().isVibrationEnabled = settings.isVibrationEnabled();
    updateView();
  }

  /**
   * Calls a different settings method from onNotificationsToggled but refreshes the same flag in
   * the same way. The vibration pair below follows the same pattern.
   */
  public void onNotificationsSwitched() {
    settings.toggleNotificationsSwitch();
    getState().areNotificationsEnabled = settings.areNotificationsEnabled();
    updateView();
  }

  public void onVibrationSwitched() {
    settings.toggleVibrationSwitch();
    getState().isVibrationEnabled = settings.isVibrationEnabled();
    updateView();
  }

  /**
   * Both back paths in the activity, the button and the system back key, end here.
   */
  public void goBack() {
    dispatcher.goBack();
  }

  /**
   * Repeats the ringtone and sound-label steps of onViewAttached but leaves the switches and the
   * remind-before and repeat labels untouched. The activity calls it once the storage permission
   * prompt is answered.
   */
  public void reloadRingtones() {
    getState().ringtones.clear();
    getState().ringtones.addAll(ringtoneProvider.getSystemRingtones());
    getState().ringtones.addAll(ringtoneProvider.getCustomRingtones());
    getState().doctorSound = mapper.formatSound(settings.getDoctorSound(), getState().ringtones);
    getState().mealSound = mapper.formatSound(settings.getMealSound(), getState().ringtones);
    getState().medicineSound = mapper.formatSound(settings.getMedicineSound(), getState().ringtones);
    updateView();
  }

  /**
   * The mapper builds every row from the full state on each call, and the view receives the
   * complete list rather than a change.
   */
  public final void updateView() {
    final List<ListItem> items = mapper.buildItems(getState());
    getView().showItems(items);
  }

  /**
   * super runs first. The type of the event, not the screen class, then picks the handler, and
   * events of any other type pass through with no effect.
   */
  @Override
  public void onResult(Class<? extends Screen> screen, PresenterEvent event) {
    super.onResult(screen, event);
    if (event instanceof MedicineSoundScreen.Result) {
      onMedicineSoundResult((MedicineSoundScreen.Result) event);
    } else if (event instanceof MealSoundScreen.Result) {
      onMealSoundResult((MealSoundScreen.Result) event);
    } else if (event instanceof DoctorSoundScreen.Result) {
      onDoctorSoundResult((DoctorSoundScreen.Result) event);
    } else if (event instanceof RemindBeforeScreen.Result) {
      onRemindBeforeResult((RemindBeforeScreen.Result) event);
    } else if (event instanceof NotificationRepeatScreen$Result) {
      // Repeat results are not handled here.
    }
  }

  /**
   * The picked index goes to mapper.toDuration and the Duration is stored. The label is then
   * formatted from the value settings return, not from the index, so it shows what was actually
   * kept.
   */
  public final void onRemindBeforeResult(RemindBeforeScreen.Result event) {
    int selectedIndex = event.selectedIndexItem;
    final Duration duration = mapper.toDuration(selectedIndex);
    settings.setRemindBefore(duration);
    getState().beforehandNotificationValue = mapper.formatDuration(settings.getRemindBefore());
    updateView();
  }

  /**
   * findRingtoneUri resolves the index against the ringtones held in state, which are in the order
   * the selection screen listed them. The Uri is stored, and the label is formatted from what
   * settings return.
   */
  public final void onDoctorSoundResult(DoctorSoundScreen.Result event) {
    final Uri ringtone =
        mapper.findRingtoneUri(getState(), event.selectedIndex);
    settings.setDoctorSound(ringtone);
    getState().doctorSound = mapper.formatSound(settings.getDoctorSound(), getState().ringtones);
    updateView();
  }

  /**
   * Follows the same steps as the doctor sound: resolve the index to a Uri, store it, then format
   * the label from the stored value.
   */
  public final void onMealSoundResult(MealSoundScreen.Result event) {
    final Uri ringtone =
        mapper.findRingtoneUri(getState(), event.selectedIndex);
    settings.setMealSound(ringtone);
    getState().mealSound = mapper.formatSound(settings.getMealSound(), getState().ringtones);
    updateView();
  }

  public final void onMedicineSoundResult(MedicineSoundScreen.Result event) {
    final Uri ringtone =
        mapper.findRingtoneUri(getState(), event.selectedIndex);
    settings.setMedicineSound(ringtone);
    getState().medicineSound = mapper.formatSound(settings.getMedicineSound(), getState().ringtones);
    updateView();
  }

  /**
   * Starts with empty labels, both switches off and an empty ringtone list, as the field defaults
   * in NotificationSettingsState set them.
   */
  @Override
  public NotificationSettingsState createInitialState() {
    return new NotificationSettingsState();
  }
}
