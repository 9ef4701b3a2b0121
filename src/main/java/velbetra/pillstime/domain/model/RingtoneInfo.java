package velbetra.pillstime.domain.model;

import android.net.Uri;

/**
 * A sound the user can choose for notifications: its title and its uri.
 */
public class RingtoneInfo {

    public final String name;
    public final Uri uri;

    public RingtoneInfo(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }
}
