package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Provides the premium flags, kept in the app's shared preferences.
 */
public final class PlatformInfoFactory {

    public static PremiumChecker providePlatformInfo(Context context) {
        return new PremiumChecker(PreferenceManager.getDefaultSharedPreferences(context));
    }
}
