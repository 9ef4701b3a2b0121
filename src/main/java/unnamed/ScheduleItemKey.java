package unnamed;

import android.view.View;

/**
 * Holder of one timetable row (intake, reception or banner).
 */
public class ScheduleItemKey extends ViewHolderWrapper {
    public ScheduleItemKey(View itemView) {
        super(itemView, 0);
    }
}
