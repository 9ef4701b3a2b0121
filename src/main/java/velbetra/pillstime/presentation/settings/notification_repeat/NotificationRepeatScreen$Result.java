/*
 * Serializable event that carries a selected position for the notification repeat screen in one
 * mutable field.
 */
package velbetra.pillstime.presentation.settings.notification_repeat;

import java.io.Serializable;

import unnamed.PresenterEvent;

public class NotificationRepeatScreen$Result implements PresenterEvent, Serializable {

  public int selectedIndexItem;
}
