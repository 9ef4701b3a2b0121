package unnamed;

import java.util.ArrayList;

import org.joda.time.DateTime;

import velbetra.pillstime.Models.Adapter.Schedule.ScheduleItemType;

/**
 * The banner row of the timetable list. refresh takes the banner out; apply puts the due banner in:
 * a cat banner of the day while banners are enabled, online and not yet clicked today, or, once
 * forced, the mascot that stands in when no banner can be shown.
 */
public final class ListRefresher {
    public AppEventRepository statusStore;
    public ConnectionChecker connectionChecker;
    public DateScheduler prefs;
    public boolean enabled;
    public boolean forced;

    public ListRefresher(AppEventRepository statusStore, ConnectionChecker connectionChecker, DateScheduler prefs) {
        this.statusStore = statusStore;
        this.connectionChecker = connectionChecker;
        this.prefs = prefs;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void refresh(SortedListAdapter<ScheduleItemKey, FixedIndex> list) {
        for (FixedIndex item : new ArrayList<>(list.items)) {
            if (item instanceof IdentityKey) {
                list.remove(item);
            }
        }
    }

    public void apply(SortedListAdapter<ScheduleItemKey, FixedIndex> list) {
        refresh(list);
        if (!enabled) {
            return;
        }
        if (forced) {
            list.add(new IdentityKey(ScheduleItemType.NerdyMascotBanner.getType()));
        } else if (!statusStore.getEventInfo().shouldShowResult() && connectionChecker.isConnected()) {
            int first = ScheduleItemType.LoopedCatBanner.getType();
            int count = ScheduleItemType.FourCatsBanner.getType() - first + 1;
            list.add(new IdentityKey(first + DateTime.now().getDayOfYear() % count));
        }
    }
}
