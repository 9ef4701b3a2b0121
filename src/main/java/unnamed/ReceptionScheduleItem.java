/*
 * Holds the text and timing values of one reception row in a schedule list. The constructor passes
 * the Reception item type to the BoundedBuffer constructor, and the getters return the public,
 * mutable fields unchanged. The constructor does not set receptionId, so it stays 0 until
 * assigned.
 */
package unnamed;

import velbetra.pillstime.Models.Adapter.Schedule.ScheduleItemType;

public class ReceptionScheduleItem extends BoundedBuffer {
    public String title;
    public String subtitle;
    public String time;
    public String note;
    public int intervalMinutes;
    public int quantity;
    public long startMillis;
    public long durationMillis;
    public long scheduledAt;
    /**
     * Id of the reception the row shows, reported when the row is tapped.
     */
    public long receptionId;

    public ReceptionScheduleItem(String title, String subtitle, String time,
                                 String note, int intervalMinutes, int quantity,
                                 long startMillis, long durationMillis, long scheduledAt) {
        // Every instance gets the Reception type, whatever arguments are passed.
        super(ScheduleItemType.Reception.getType());
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.note = note;
        this.intervalMinutes = intervalMinutes;
        this.quantity = quantity;
        this.startMillis = startMillis;
        this.durationMillis = durationMillis;
        this.scheduledAt = scheduledAt;
    }


    public String getNote() {
        return note;
    }


    public String getTime() {
        return time;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public long getScheduledAt() {
        return scheduledAt;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public long getStartMillis() {
        return startMillis;
    }
}
