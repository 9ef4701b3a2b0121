/*
 * Lists notification sounds as name and uri pairs from two sources. The first is the system's
 * notification ringtones, read through RingtoneManager. The second is media store audio flagged as
 * notification sounds. Both methods return an empty list rather than failing when no cursor is
 * available.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.domain.model.RingtoneInfo;

/**
 * The notification sounds of the system, and the user's own ones (notification sounds in the media
 * store, readable with the storage permission).
 */
public class RingtoneProvider {

    public final Context context;

    public RingtoneProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public List<RingtoneInfo> getSystemRingtones() {
        List<RingtoneInfo> ringtones = new ArrayList<>();
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = manager.getCursor();
        // A null cursor gives an empty list.
        if (cursor == null) {
            return ringtones;
        }
        while (cursor.moveToNext()) {
            ringtones.add(new RingtoneInfo(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX),
                    manager.getRingtoneUri(cursor.getPosition())));
        }
        cursor.close();
        return ringtones;
    }

    public List<RingtoneInfo> getCustomRingtones() {
        List<RingtoneInfo> ringtones = new ArrayList<>();
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE},
                    MediaStore.Audio.Media.IS_NOTIFICATION + " != 0", null, null);
        } catch (SecurityException noPermission) {
            return ringtones;
        }
        if (cursor == null) {
            return ringtones;
        }
        while (cursor.moveToNext()) {
            // The column indexes follow the projection order, so 0 is _ID and 1 is TITLE. The id
            // is appended to the collection uri; for example, id 42 gives the media item uri
            // ending in /42.
            ringtones.add(new RingtoneInfo(cursor.getString(1),
                    Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getString(0))));
        }
        cursor.close();
        return ringtones;
    }
}
