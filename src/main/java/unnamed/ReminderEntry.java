/*
 * Holds an int id together with a zai value and an ApiClientHolder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zai;

public final class ReminderEntry {

    public int id;

    public zai medicine;

    public ApiClientHolder<?> schedule;
}
