package unnamed;

import android.net.Uri;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.domain.model.RingtoneInfo;

/**
 * Writes a ringtone list to a parcel as its size, then each name and uri; read takes them back in
 * that order.
 */
public class RingtoneListConverter {

    public void write(List<RingtoneInfo> ringtones, Parcel parcel) {
        parcel.writeInt(ringtones.size());
        for (RingtoneInfo ringtone : ringtones) {
            parcel.writeString(ringtone.name);
            parcel.writeString(ringtone.uri.toString());
        }
    }

    public List<RingtoneInfo> read(Parcel parcel) {
        int size = parcel.readInt();
        List<RingtoneInfo> ringtones = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            String name = parcel.readString();
            ringtones.add(new RingtoneInfo(name, Uri.parse(parcel.readString())));
        }
        return ringtones;
    }
}
