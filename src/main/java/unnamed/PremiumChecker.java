/*
 * Reads and writes two boolean flags in the given SharedPreferences. Both default to false until
 * set. Writes use apply(), so they are saved asynchronously but are visible to reads at once.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The debug screen's purchase switches: whether a bought Pro version is ignored (revoked) and
 * whether purchases may be acknowledged.
 */
public class PremiumChecker {

    /**
     * Preference keys: renaming them loses flags already saved under the old names.
     */
    public static final String PRO_VERSION_IGNORED = "PRO_VERSION_IGNORED";
    public static final String CAN_ACKNOWLEDGE_PURCHASE = "CAN_ACKNOWLEDGE_PURCHASE";

    public final SharedPreferences prefs;

    public PremiumChecker(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isProVersionIgnored() {
        return prefs.getBoolean(PRO_VERSION_IGNORED, false);
    }

    public void setProVersionIgnored(boolean ignored) {
        prefs.edit().putBoolean(PRO_VERSION_IGNORED, ignored).apply();
    }

    /**
     * Reads the same stored flag as isProVersionIgnored.
     */
    public boolean isProRevoked() {
        return isProVersionIgnored();
    }

    public boolean canAcknowledgePurchase() {
        return prefs.getBoolean(CAN_ACKNOWLEDGE_PURCHASE, false);
    }

    public void setCanAcknowledgePurchase(boolean canAcknowledge) {
        prefs.edit().putBoolean(CAN_ACKNOWLEDGE_PURCHASE, canAcknowledge).apply();
    }
}
