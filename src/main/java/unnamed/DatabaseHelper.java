/*
 * Defines the whole schema in onCreate: twelve tables, each keyed by an AUTOINCREMENT integer id.
 * It then inserts one Settings row built from fixed defaults and the device's clock format.
 * SQLiteOpenHelper calls onCreate only for a new file, and runs it inside its own transaction, so
 * a failing statement keeps no partial schema.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateFormat;

/**
 * Opens the app's SQLite database and creates the tables the DAOs read and write, with the one
 * Settings row SettingsDao expects. The AppEventInfo row is written by the timetable on its first
 * start (AppEventRepository.saveEventInfo), since OnboardingPrefs takes a non-empty AppEventInfo
 * for an install from before the onboarding.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "pillstime.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onCreate only
     * for a new file. Edits to the CREATE statements below therefore do not reach an existing
     * database.
     */
    public static final int DATABASE_VERSION = 1;

    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Kept because onCreate runs later, on the first getWritableDatabase or
        // getReadableDatabase call, not in this constructor.
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns left out of an insert take these defaults. For example, a medicine inserted with
        // only a name gets amount 1, periodicity 3, timeDependency 1 and doctorId -1.
        db.execSQL("CREATE TABLE Medicine (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT DEFAULT '',"
                + " photoPath TEXT, unit INTEGER DEFAULT 0, unitColor INTEGER DEFAULT 0, purpose TEXT DEFAULT '',"
                + " amount REAL DEFAULT 1, initialIntakeTime INTEGER DEFAULT 0, finishIntakeTime INTEGER DEFAULT 0,"
                + " isEndlessIntake INTEGER DEFAULT 0, timeDependency INTEGER DEFAULT 1,"
                + " timeDependencyValue INTEGER DEFAULT 0, periodicity INTEGER DEFAULT 3,"
                + " takingDaysCount INTEGER DEFAULT 1, skippedDaysCount INTEGER DEFAULT 0,"
                + " notificationType INTEGER DEFAULT 1, isPaused INTEGER DEFAULT 0, isComplete INTEGER DEFAULT 0,"
                + " doctorId INTEGER DEFAULT -1)");
        // Id columns pointing at other tables default to -1, the same value the doctor picker
        // sends for no choice. There are no REFERENCES clauses, so SQLite checks none of these
        // ids.
        db.execSQL("CREATE TABLE MedicineIntake (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER DEFAULT 0,"
                + " medicineId INTEGER DEFAULT -1, tiedMealId INTEGER DEFAULT -1)");
        db.execSQL("CREATE TABLE MedicineIntakeRecord (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " intakeTime INTEGER DEFAULT 0, intakeTimeBySchedule INTEGER DEFAULT 0, status INTEGER DEFAULT 1,"
                + " amount REAL DEFAULT 0, unit INTEGER DEFAULT 0, remark TEXT, medicineId INTEGER DEFAULT -1)");
        // Pairs intake-record ids with medicine ids. Neither column has a default, so a row
        // inserted without them stores NULL in both.
        db.execSQL("CREATE TABLE MedicineIntakeRecordToMedicineLink (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " medicineIntakeRecordId INTEGER, medicineId INTEGER)");
        db.execSQL("CREATE TABLE MedicineIntakeDates (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " medicineId INTEGER, time INTEGER)");
        db.execSQL("CREATE TABLE Medicine_intakeDays (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " medicineId INTEGER, day INTEGER)");
        db.execSQL("CREATE TABLE Meal (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date INTEGER,"
                + " notificationStatus INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE Doctor (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, specialization TEXT,"
                + " imageId INTEGER, information TEXT)");
        db.execSQL("CREATE TABLE MedicineFile (id INTEGER PRIMARY KEY AUTOINCREMENT, largePhotoPath TEXT,"
                + " smallPhotoPath TEXT, content TEXT)");
        db.execSQL("CREATE TABLE Reception (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER,"
                + " notificationType INTEGER DEFAULT 1, notificationOffsetTime INTEGER DEFAULT 0, note TEXT,"
                + " doctorId INTEGER DEFAULT -1, status INTEGER DEFAULT 1)");
        // No Settings column has a default, so the row inserted below must supply each value. Any
        // column it leaves out reads back as NULL.
        db.execSQL("CREATE TABLE Settings (id INTEGER PRIMARY KEY AUTOINCREMENT, datePattern TEXT, language TEXT,"
                + " assistantMascot INTEGER, is24HourFormat INTEGER, notificationTimeLag INTEGER,"
                + " notificationPeriodStart INTEGER, notificationPeriodEnd INTEGER,"
                + " isMealNotificationEnabled INTEGER, isMedicalNotificationEnabled INTEGER,"
                + " isReceptionNotificationEnabled INTEGER, isVibrationOfMealEnabled INTEGER,"
                + " isVibrationOfMedicineEnabled INTEGER, isVibrationOfReceptionEnabled INTEGER,"
                + " mealSoundPath TEXT, medicineSoundPath TEXT, receptionSoundPath TEXT, autorunAllowed INTEGER,"
                + " isAppRated INTEGER, userFromEurope INTEGER, isWasShownPrivacyPolicy INTEGER)");
        // Only isAdsDisabled and isPro have defaults (0), so a row written without them reads as
        // neither.
        db.execSQL("CREATE TABLE AppEventInfo (id INTEGER PRIMARY KEY AUTOINCREMENT, todayResultShowTime INTEGER,"
                + " yesterdayResultShowTime INTEGER, firstStartUpTime INTEGER, lastBannerClickTime INTEGER,"
                + " lastBigBannerTime INTEGER, lastRatingTime INTEGER, isAdsDisabled INTEGER DEFAULT 0,"
                + " isPro INTEGER DEFAULT 0)");

        // The settings row: notifications and vibration on, system sounds (empty paths), the
        // device's clock format, no reminder lag.
        ContentValues settings = new ContentValues();
        settings.put("datePattern", "dd.MM.yyyy");
        settings.put("language", "");
        settings.put("assistantMascot", 0);
        // Read once, at creation, so a later change to the device's clock setting does not alter
        // this stored value.
        settings.put("is24HourFormat", DateFormat.is24HourFormat(context));
        settings.put("notificationTimeLag", 0);
        settings.put("notificationPeriodStart", 0L);
        settings.put("notificationPeriodEnd", 0L);
        // ContentValues stores Java booleans as SQLite integers 1 and 0, matching these INTEGER
        // columns.
        settings.put("isMealNotificationEnabled", true);
        settings.put("isMedicalNotificationEnabled", true);
        settings.put("isReceptionNotificationEnabled", true);
        settings.put("isVibrationOfMealEnabled", true);
        settings.put("isVibrationOfMedicineEnabled", true);
        settings.put("isVibrationOfReceptionEnabled", true);
        settings.put("mealSoundPath", "");
        settings.put("medicineSoundPath", "");
        settings.put("receptionSoundPath", "");
        settings.put("autorunAllowed", false);
        settings.put("isAppRated", false);
        settings.put("userFromEurope", 0);
        settings.put("isWasShownPrivacyPolicy", false);
        // After this insert the table holds exactly one row. Database.update without an id changes
        // it, and Database.save never falls back to inserting a second row.
        db.insert("Settings", null, settings);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
