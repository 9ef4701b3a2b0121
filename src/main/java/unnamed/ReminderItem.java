package unnamed;

import java.util.List;

/**
 * One block of the subscription info: a header and its entries, each a title and descriptions
 * (string resource ids; -1 means none).
 */
public class ReminderItem {

    public final Header header;
    public final List<SubscriptionInfoEntry> entries;

    public ReminderItem(Header header, List<SubscriptionInfoEntry> entries) {
        this.header = header;
        this.entries = entries;
    }

    public static class Header {
        public final int titleResId;

        public Header(int titleResId) {
            this.titleResId = titleResId;
        }
    }

    public static class SubscriptionInfoEntry {
        public final int titleResId;
        public final int[] descriptionResIds;

        public SubscriptionInfoEntry(int titleResId, int... descriptionResIds) {
            this.titleResId = titleResId;
            this.descriptionResIds = descriptionResIds;
        }
    }
}
