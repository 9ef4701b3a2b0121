package unnamed;

import java.util.ArrayList;

import org.joda.time.DateTime;

import velbetra.pillstime.Models.Adapter.Schedule.ScheduleItemType;

/**
 * Keeps the banner row at the end of the timetable list. While banners are enabled and not yet
 * clicked today (nor switched off by a purchase), the list ends with the cat banner of the day
 * when the network is up, or else with the mascot that stands in for it, until the mascot is
 * closed (forced).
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
        if (!enabled || statusStore.getEventInfo().shouldShowResult()) {
            return;
        }
        if (connectionChecker.hasNetwork() && connectionChecker.isConnected() && connectionChecker.isReady()) {
            int first = ScheduleItemType.LoopedCatBanner.getType();
            int count = ScheduleItemType.FourCatsBanner.getType() - first + 1;
            list.add(new IdentityKey(first + DateTime.now().getDayOfYear() % count));
        } else if (!forced) {
            list.add(new IdentityKey(ScheduleItemType.NerdyMascotBanner.getType()));
        }
    }

    /**
     * Shows the banner row the current state asks for.
     */
    public void apply(SortedListAdapter<ScheduleItemKey, FixedIndex> list) {
        refresh(list);
    }
}
