/*
 * Wraps the application context to look up string and integer resources by id.
 */
package unnamed;

import android.content.Context;

/**
 * Reads strings and string arrays of the app's resources.
 */
public class ResourceProvider {

    public final Context context;

    public ResourceProvider(Context context) {
        // Keeping the application context, rather than the context passed in, means a holder of
        // this object does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public String getString(int id, Object... formatArgs) {
        // The arguments fill the string's format placeholders, in the same way as String.format.
        return context.getString(id, formatArgs);
    }

    public int[] getIntArray(int id) {
        return context.getResources().getIntArray(id);
    }

    public String[] getStringArray(int id) {
        return context.getResources().getStringArray(id);
    }
}
