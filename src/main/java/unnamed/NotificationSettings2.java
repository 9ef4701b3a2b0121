/*
 * Immutable snapshot of app settings: display options such as language, date pattern, 24-hour
 * format and mascot index, notification switches, sound paths and vibration flags for medicines,
 * meals and receptions, a notification period and time lag, plus rating, autorun, privacy policy
 * and Europe status flags. One constructor reads every value from the current row of a Cursor,
 * mapping integer columns to booleans, Minutes and an enum; the other takes the display and
 * notification values directly and fills the remaining flags with fixed defaults. Getters return
 * the fields, with two pairs of aliases.
 */
package unnamed;

import android.database.Cursor;

import velbetra.pillstime.Models.Constants.UserFromEuropeStatus;

import org.joda.time.Minutes;

/**
 * Чтение все необходимые параметры настроек
 */
public final class NotificationSettings2 {
    /**
     * Index read by getAssistantMascot and its alias getMascotIndex; taken from an int column or
     * passed in.
     */
    public final int assistantMascot;
    public final String language;
    public final String datePattern;

    /**
     * Start and end of the notification period, kept as raw longs from the cursor or caller with
     * no conversion.
     */
    public final long notificationPeriodStart;
    public final long notificationPeriodEnd;

    public final boolean autorunAllowed;
    public final boolean is24HourFormat;
    public final boolean isAppRated;

    /**
     * Offset kept as Joda Minutes, built from a whole number of minutes in both constructors.
     */
    public final Minutes notificationTimeLag;
    public final boolean isMedicalNotificationEnabled;
    public final boolean isMealNotificationEnabled;
    public final boolean isReceptionNotificationEnabled;

    /**
     * Paths are taken as stored; neither constructor substitutes a default.
     */
    public final String medicineSoundPath;
    public final String mealSoundPath;
    public final String receptionSoundPath;

    public final boolean isVibrationOfMedicineEnabled;
    public final boolean isVibrationOfMealEnabled;
    public final boolean isVibrationOfReceptionEnabled;

    /**
     * Read from the cursor as an enum ordinal, or set to UNKNOWN by the value constructor.
     */
    public final UserFromEuropeStatus userFromEurope;
    public final boolean isWasShownPrivacyPolicy;

    /**
     * The vibration, sound and notification getters below each return their field unchanged.
     */
    public boolean isVibrationOfMedicineEnabled() {
        return isVibrationOfMedicineEnabled;
    }

    public boolean isVibrationOfMealEnabled() {
        return isVibrationOfMealEnabled;
    }

    public boolean isVibrationOfReceptionEnabled() {
        return isVibrationOfReceptionEnabled;
    }

    public String getReceptionSoundPath() {
        return receptionSoundPath;
    }

    public String getMedicineSoundPath() {
        return medicineSoundPath;
    }

    public String getMealSoundPath() {
        return mealSoundPath;
    }

    public boolean isMedicalNotificationEnabled() {
        return isMedicalNotificationEnabled;
    }

    public boolean isMealNotificationEnabled() {
        return isMealNotificationEnabled;
    }

    public boolean isReceptionNotificationEnabled() {
        return isReceptionNotificationEnabled;
    }

    /**
     * Reads the cursor's current row, so the caller must have moved it to a row first; every
     * column is looked up by name, and getColumnIndex returns -1 for a name the query did not
     * select.
     */
    public NotificationSettings2(Cursor cursor) {
        int autorunAllowedColumnIndex = cursor.getColumnIndex("autorunAllowed");
        int is24HourFormatColumnIndex = cursor.getColumnIndex("is24HourFormat");
        int languageColumnIndex = cursor.getColumnIndex("language");
        int datePatternColumnIndex = cursor.getColumnIndex("datePattern");
        int assistantMascotColumnIndex = cursor.getColumnIndex("assistantMascot");
        int notificationTimeLagColumnIndex = cursor.getColumnIndex("notificationTimeLag");
        int isMedicalNotificationEnabledColumnIndex = cursor.getColumnIndex("isMedicalNotificationEnabled");
        int isMealNotificationEnabledColumnIndex = cursor.getColumnIndex("isMealNotificationEnabled");
        int isReceptionNotificationEnabledColumnIndex = cursor.getColumnIndex("isReceptionNotificationEnabled");
        int medicineSoundPathColumnIndex = cursor.getColumnIndex("medicineSoundPath");
        int mealSoundPathColumnIndex = cursor.getColumnIndex("mealSoundPath");
        int receptionSoundPathColumnIndex = cursor.getColumnIndex("receptionSoundPath");
        int isVibrationOfMedicineEnabledColumnIndex = cursor.getColumnIndex("isVibrationOfMedicineEnabled");
        int isVibrationOfMealEnabledColumnIndex = cursor.getColumnIndex("isVibrationOfMealEnabled");
        int isVibrationOfReceptionEnabledColumnIndex = cursor.getColumnIndex("isVibrationOfReceptionEnabled");
        int notificationPeriodStartColumnIndex = cursor.getColumnIndex("notificationPeriodStart");
        int notificationPeriodEndColumnIndex = cursor.getColumnIndex("notificationPeriodEnd");
        int isAppRatedColumnIndex = cursor.getColumnIndex("isAppRated");
        int userFromEuropeColumnIndex = cursor.getColumnIndex("userFromEurope");
        int isWasShownPrivacyPolicyColumnIndex = cursor.getColumnIndex("isWasShownPrivacyPolicy");

        // Booleans are stored as integers and only exactly 1 counts as true: 0 and 2 both give
        // false.
        this.isAppRated = cursor.getInt(isAppRatedColumnIndex) == 1;
        this.autorunAllowed = cursor.getInt(autorunAllowedColumnIndex) == 1;
        // Period bounds are copied as stored, with no unit conversion.
        this.notificationPeriodStart = cursor.getLong(notificationPeriodStartColumnIndex);
        this.notificationPeriodEnd = cursor.getLong(notificationPeriodEndColumnIndex);

        this.isMedicalNotificationEnabled = cursor.getInt(isMedicalNotificationEnabledColumnIndex) == 1;
        this.isMealNotificationEnabled = cursor.getInt(isMealNotificationEnabledColumnIndex) == 1;
        this.isReceptionNotificationEnabled = cursor.getInt(isReceptionNotificationEnabledColumnIndex) == 1;

        this.medicineSoundPath = cursor.getString(medicineSoundPathColumnIndex);
        this.mealSoundPath = cursor.getString(mealSoundPathColumnIndex);
        this.receptionSoundPath = cursor.getString(receptionSoundPathColumnIndex);

        this.isVibrationOfMedicineEnabled = cursor.getInt(isVibrationOfMedicineEnabledColumnIndex) == 1;
        this.isVibrationOfMealEnabled = cursor.getInt(isVibrationOfMealEnabledColumnIndex) == 1;
        this.isVibrationOfReceptionEnabled = cursor.getInt(isVibrationOfReceptionEnabledColumnIndex) == 1;

        // The lag column holds whole minutes: a stored 15 becomes Minutes.minutes(15).
        this.notificationTimeLag = Minutes.minutes(cursor.getInt(notificationTimeLagColumnIndex));
        this.is24HourFormat = cursor.getInt(is24HourFormatColumnIndex) == 1;

        this.language = cursor.getString(languageColumnIndex);
        this.datePattern = cursor.getString(datePatternColumnIndex);
        this.assistantMascot = cursor.getInt(assistantMascotColumnIndex);

        // The stored integer is an index into UserFromEuropeStatus.values(): 0 gives the first
        // declared constant, a number outside the enum's range throws
        // ArrayIndexOutOfBoundsException, and reordering the enum changes how existing rows read.
        this.userFromEurope = UserFromEuropeStatus.values()[cursor.getInt(userFromEuropeColumnIndex)];
        this.isWasShownPrivacyPolicy = cursor.getInt(isWasShownPrivacyPolicyColumnIndex) == 1;
    }

    /**
     * Builds settings from explicit values; offsetTimeInMinutes becomes the time lag, and
     * startPeriod and endPeriod become the notification period.
     */
    public NotificationSettings2(int offsetTimeInMinutes, long startPeriod, long endPeriod, int assistantMascot, String language,
                          String datePattern, boolean is24HourFormat, boolean isMedicalNotificationEnabled,
                          boolean isMealNotificationEnabled, boolean isReceptionNotificationEnabled, String medicineSoundPath, String mealSoundPath,
                          String receptionSoundPath, boolean isVibrationOfMedicineEnabled,
                          boolean isVibrationOfMealEnabled, boolean isVibrationOfReceptionEnabled) {
        // Flags with no matching parameter start false.
        this.isAppRated = false;
        this.autorunAllowed = false;

        this.notificationTimeLag = Minutes.minutes(offsetTimeInMinutes);
        this.notificationPeriodStart = startPeriod;
        this.notificationPeriodEnd = endPeriod;

        this.assistantMascot = assistantMascot;
        this.language = language;
        this.datePattern = datePattern;
        this.is24HourFormat = is24HourFormat;

        this.isMedicalNotificationEnabled = isMedicalNotificationEnabled;
        this.isMealNotificationEnabled = isMealNotificationEnabled;
        this.isReceptionNotificationEnabled = isReceptionNotificationEnabled;

        this.medicineSoundPath = medicineSoundPath;
        this.mealSoundPath = mealSoundPath;
        this.receptionSoundPath = receptionSoundPath;

        this.isVibrationOfMedicineEnabled = isVibrationOfMedicineEnabled;
        this.isVibrationOfMealEnabled = isVibrationOfMealEnabled;
        this.isVibrationOfReceptionEnabled = isVibrationOfReceptionEnabled;
        // No stored status is available here, so Europe status starts as UNKNOWN and the privacy
        // policy counts as not shown.
        this.userFromEurope = UserFromEuropeStatus.UNKNOWN;
        this.isWasShownPrivacyPolicy = false;
    }

    public int getAssistantMascot() {
        return assistantMascot;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isWasShownPrivacyPolicy() {
        return isWasShownPrivacyPolicy;
    }
    public String getDatePattern() {
        return datePattern;
    }

    public long getNotificationPeriodStart() {
        return notificationPeriodStart;
    }

    public long getNotificationPeriodEnd() {
        return notificationPeriodEnd;
    }

    public boolean isAutorunAllowed() {
        return autorunAllowed;
    }

    public boolean is24HourFormat() {
        return is24HourFormat;
    }

    /**
     * Alias of is24HourFormat, reading the same field.
     */
    public boolean isTimeFormat24h() {
        return is24HourFormat;
    }

    public boolean isAppRated() {
        return isAppRated;
    }

    public Minutes getNotificationTimeLag() {
        return notificationTimeLag;
    }

    public UserFromEuropeStatus getUserFromEurope() {
        return userFromEurope;
    }

    /**
     * Alias of getAssistantMascot.
     */
    public int getMascotIndex() {
        return getAssistantMascot();
    }
}
