/*
 * Keeps at most one close listener and one action listener, chosen by the overloaded setListener,
 * and wires both buttons of a bound banner item to them.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import velbetra.pillstime.R;

/**
 * Close and action buttons of a timetable banner.
 */
public final class ClickCallbacks {
    public interface CloseClickListener {
        void onCloseClick();
    }

    public interface ActionClickListener {
        void onActionClick();
    }

    public Context context;
    public CloseClickListener closeListener;
    public ActionClickListener actionListener;

    public ClickCallbacks(Context context) {
        this.context = context;
    }

    public void setListener(CloseClickListener listener) {
        this.closeListener = listener;
    }

    public void setListener(ActionClickListener listener) {
        this.actionListener = listener;
    }

    /**
     * Listeners are read when the click happens, not at bind time, so a listener set or replaced
     * after bind still gets later clicks; with no listener set, a click does nothing.
     */
    public void bind(ScheduleItemKey holder) {
        View close = holder.itemView.findViewById(R.id.bannerCloseButton);
        View action = holder.itemView.findViewById(R.id.bannerActionButton);
        close.setOnClickListener(v -> {
            if (closeListener != null) closeListener.onCloseClick();
        });
        action.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onActionClick();
        });
    }
}
