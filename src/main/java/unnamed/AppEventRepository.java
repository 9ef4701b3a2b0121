package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import org.joda.time.DateTime;

/**
 * getEventInfo reads only the first row of AppEventInfo.
 */
public class AppEventRepository {
    public AppComponent database;

    public AppEventRepository(AppComponent db) {
        this.database = db;
    }

    /**
     * Lets a caller tell whether any row exists yet, since getEventInfo reads from the first row.
     */
    public boolean isEmpty() {
        Cursor cursor = database.query("SELECT * FROM AppEventInfo");
        boolean empty = cursor.getCount() == 0;
        cursor.close();

        return empty;
    }

    /**
     * Each setter writes one column inside database.execute. It then returns the row as
     * getEventInfo reads it once execute has returned.
     */
    public AppStatus setLastBigBannerTime(final DateTime time) {
        database.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("lastBigBannerTime", time.a_5());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });

        return getEventInfo();
    }

    public AppStatus setLastRatingTime(final DateTime time) {
        database.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("lastRatingTime", time.a_5());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });

        return getEventInfo();
    }

    public AppStatus setTodayResultShowTime(final DateTime time) {
        database.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("todayResultShowTime", time.a_5());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });

        return getEventInfo();
    }

    public AppStatus setYesterdayResultShowTime(final DateTime time) {
        database.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("yesterdayResultShowTime", time.a_5());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });

        return getEventInfo();
    }

    public AppStatus getEventInfo() {
        // On an empty table the cursor sits on no row when AppStatus reads from it.
        Cursor cursor = database.query("SELECT * FROM AppEventInfo");
        cursor.moveToFirst();
        cursor.getCount();
        AppStatus info = new AppStatus(cursor);
        cursor.close();
        return info;
    }

    public AppStatus setLastBannerClickTime(final DateTime time) {
        database.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("lastBannerClickTime", time.a_5());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });
        return getEventInfo();
    }

    /**
     * Inserts a new row rather than updating, so calling it on a non-empty table adds another row.
     */
    public void saveEventInfo(AppStatus info) {
        ContentValues values = new ContentValues();
        values.put("todayResultShowTime", info.getTodayResultShowDate().a_5());
        values.put("yesterdayResultShowTime", info.getYesterdayResultShowDate().a_5());
        values.put("firstStartUpTime", info.getFirstStartUpDate().a_5());
        values.put("lastBannerClickTime", info.getLastBannerClickDate().a_5());
        values.put("lastBigBannerTime", info.getLastBigBannerDate().a_5());
        values.put("lastRatingTime", info.getLastRatingTime());
        values.put("isAdsDisabled", info.isAdFree());
        values.put("isPro", info.isPro());
        database.insert("AppEventInfo", values);
    }
}
