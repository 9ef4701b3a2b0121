/*
 * Reads and writes app event times in the AppEventInfo table through the Database wrapper. Each
 * setter writes one column inside runInTransaction, as epoch milliseconds taken from the Joda
 * DateTime. It then rereads the table with getEventInfo, so callers get an AppStatus that reflects
 * the write. saveEventInfo inserts a full row built from an AppStatus, and isEmpty reports whether
 * any row exists yet.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import org.joda.time.DateTime;

public class AppEventRepository {
    public Database database;

    public AppEventRepository(Database db) {
        this.database = db;
    }

    public boolean isEmpty() {
        // Returns true only when the query yields no rows; the cursor is closed before the result
        // is returned.
        Cursor cursor = database.rawQuery("SELECT * FROM AppEventInfo");
        boolean empty = cursor.getCount() == 0;
        cursor.close();

        return empty;
    }

    public AppStatus setLastBigBannerTime(final DateTime time) {
        database.runInTransaction(() -> {
            ContentValues values = new ContentValues();
            values.put("lastBigBannerTime", time.getMillis());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });

        return getEventInfo();
    }

    public AppStatus setLastRatingTime(final DateTime time) {
        database.runInTransaction(() -> {
            ContentValues values = new ContentValues();
            values.put("lastRatingTime", time.getMillis());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });

        return getEventInfo();
    }

    public AppStatus setTodayResultShowTime(final DateTime time) {
        database.runInTransaction(() -> {
            ContentValues values = new ContentValues();
            values.put("todayResultShowTime", time.getMillis());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });

        return getEventInfo();
    }

    public AppStatus setYesterdayResultShowTime(final DateTime time) {
        database.runInTransaction(() -> {
            ContentValues values = new ContentValues();
            values.put("yesterdayResultShowTime", time.getMillis());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });

        return getEventInfo();
    }

    public AppStatus getEventInfo() {
        Cursor cursor = database.rawQuery("SELECT * FROM AppEventInfo");
        // AppStatus is built from the first row of the query. The cursor is closed right after the
        // constructor returns, so AppStatus must take what it needs during construction.
        cursor.moveToFirst();
        cursor.getCount();
        AppStatus info = new AppStatus(cursor);
        cursor.close();
        return info;
    }

    public AppStatus setLastBannerClickTime(final DateTime time) {
        database.runInTransaction(() -> {
            ContentValues values = new ContentValues();
            values.put("lastBannerClickTime", time.getMillis());
            AppEventRepository.this.database.update("AppEventInfo", values);
        });
        return getEventInfo();
    }

    public void saveEventInfo(AppStatus info) {
        ContentValues values = new ContentValues();
        values.put("todayResultShowTime", info.getTodayResultShowDate().getMillis());
        values.put("yesterdayResultShowTime", info.getYesterdayResultShowDate().getMillis());
        values.put("firstStartUpTime", info.getFirstStartUpDate().getMillis());
        values.put("lastBannerClickTime", info.getLastBannerClickDate().getMillis());
        values.put("lastBigBannerTime", info.getLastBigBannerDate().getMillis());
        // lastRatingTime is stored exactly as getLastRatingTime returns it, while the other dates
        // are converted with getMillis; isAdFree fills the isAdsDisabled column.
        values.put("lastRatingTime", info.getLastRatingTime());
        values.put("isAdsDisabled", info.isAdFree());
        values.put("isPro", info.isPro());
        // Unlike the setters, this insert does not go through runInTransaction.
        database.insert("AppEventInfo", values);
    }
}
