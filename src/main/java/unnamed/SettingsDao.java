/*
 * Single-column setters each write one value with update inside runInTransaction, and all but
 * setTimeFormat24h then reread the table with getSettings, so callers get back what is stored.
 * saveSettings writes every column at once through save. hasSettings tells whether any row exists,
 * which is worth checking before getSettings. Cursors are opened and closed within each method.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import velbetra.pillstime.Models.Constants.UserFromEuropeStatus;

/**
 * Reads and writes the application settings stored in the Settings table.
 */
public final class SettingsDao {
  public Database database;

  public SettingsDao(Database database) {
    this.database = database;
  }

  public boolean hasSettings() {
    final Cursor cursor = database.rawQuery("" +
      "SELECT * FROM Settings");
    // The row count is read before the cursor is closed, so the close cannot affect the result.
    final int count = cursor.getCount();
    cursor.close();
    return count != 0;
  }

  /**
   * Unlike the other setters, this one returns nothing, and a caller that wants the new state must
   * call getSettings.
   */
  public void setTimeFormat24h(boolean isTimeFormat24h) {
    database.runInTransaction(() -> {
      final ContentValues values = new ContentValues();
      values.put("is24HourFormat", isTimeFormat24h);
      database.update("Settings", values);
    });
  }

  public NotificationSettings2 getSettings() {
    final Cursor cursor = database.rawQuery("" +
      "SELECT * FROM Settings");

    // Expects at least one row: the result of moveToFirst is not checked, so on an empty table
    // NotificationSettings2 gets a cursor with no current row.
    cursor.moveToFirst();
    cursor.getCount();
    final NotificationSettings2 notificationSettings = new NotificationSettings2(cursor);
    // The cursor is closed only after the NotificationSettings2 constructor has read from it.
    cursor.close();

    return notificationSettings;
  }

  public NotificationSettings2 setPrivacyPolicyShown(boolean isShown) {
    database.runInTransaction(() -> {
      final ContentValues values = new ContentValues();
      values.put("isWasShownPrivacyPolicy", isShown);
      database.update("Settings", values);
    });
    // The table is reread after the transaction so that the returned object holds the value that
    // was just written.
    return getSettings();
  }

  /**
   * Column names must match the Settings table. Booleans are stored as ContentValues booleans, and
   * the time lag is stored as minutes.
   */
  public void saveSettings(NotificationSettings2 notificationSettings) {
    final ContentValues values = new ContentValues();
    values.put("datePattern", notificationSettings.getDatePattern());
    values.put("language", notificationSettings.getLanguage());
    values.put("assistantMascot", notificationSettings.getAssistantMascot());
    values.put("is24HourFormat", notificationSettings.is24HourFormat());
    values.put("notificationTimeLag", notificationSettings
      .getNotificationTimeLag()
      .getMinutes());
    values.put("notificationPeriodEnd", notificationSettings.getNotificationPeriodEnd());
    values.put("notificationPeriodStart", notificationSettings.getNotificationPeriodStart());
    values.put("isMealNotificationEnabled", notificationSettings.isMealNotificationEnabled());
    values.put("isMedicalNotificationEnabled", notificationSettings.isMedicalNotificationEnabled());
    values.put("isReceptionNotificationEnabled", notificationSettings.isReceptionNotificationEnabled());
    values.put("isVibrationOfMealEnabled", notificationSettings.isVibrationOfMealEnabled());
    values.put("isVibrationOfMedicineEnabled", notificationSettings.isVibrationOfMedicineEnabled());
    values.put("isVibrationOfReceptionEnabled", notificationSettings.isVibrationOfReceptionEnabled());
    values.put("mealSoundPath", notificationSettings.getMealSoundPath());
    values.put("medicineSoundPath", notificationSettings.getMedicineSoundPath());
    values.put("receptionSoundPath", notificationSettings.getReceptionSoundPath());
    values.put("autorunAllowed", notificationSettings.isAutorunAllowed());
    values.put("isAppRated", notificationSettings.isAppRated());
    // The enum is stored by ordinal, so changing the order of the UserFromEuropeStatus constants
    // changes the meaning of values already stored. The same holds in setUserFromEuropeStatus.
    values.put("userFromEurope", notificationSettings.getUserFromEurope().ordinal());
    values.put("isWasShownPrivacyPolicy", notificationSettings.isWasShownPrivacyPolicy());
    // All columns go through save rather than update, unlike the single-value setters.
    database.save("Settings", values);
  }

  public NotificationSettings2 setAppRated(boolean isAppRated) {
    database.runInTransaction(() -> {
      final ContentValues values = new ContentValues();
      values.put("isAppRated", isAppRated);
      database.update("Settings", values);
    });
    return getSettings();
  }

  public NotificationSettings2 setUserFromEuropeStatus(UserFromEuropeStatus status) {
    database.runInTransaction(() -> {
      final ContentValues values = new ContentValues();
      values.put("userFromEurope", status.ordinal());
      database.update("Settings", values);
    });
    return getSettings();
  }
}
