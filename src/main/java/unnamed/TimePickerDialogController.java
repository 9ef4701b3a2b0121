/*
 * Builds the reception screen's dialogs on the given activity and reports the user's choice
 * through Listener. Each show method puts a layout into a new Dialog and stores it in dialog. It
 * wires the layout's cancelButton to cancel the dialog and its readyButton to dismiss it and then
 * call the listener, and then shows the dialog. Picked times are read through TimePickerCompat.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import android.widget.TimePicker;

import velbetra.pillstime.R;

import org.joda.time.DateTime;

/**
 * The reception screen's three dialogs: done (at a time of today), defer (by hours and minutes)
 * and cancel (after a warning). The choice goes to the listener.
 */
public class TimePickerDialogController {

    public interface Listener {
        void onCancel();

        /**
         * @param time the moment the reception was done, in milliseconds
         */
        void onReady(long time);

        /**
         * @param time how long to defer, in milliseconds
         */
        void onDefer(long time);
    }

    public Activity activity;
    public NotificationSettings2 settings;
    public Listener listener;
    /**
     * The dialog shown last; each show method replaces it with a new one.
     */
    public Dialog dialog;

    public TimePickerDialogController(Activity activity, NotificationSettings2 settings, Listener listener) {
        this.activity = activity;
        this.settings = settings;
        this.listener = listener;
    }

    public void showReadyDialog() {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.reception_editor_time_picker_dialog);
        TimePicker timePicker = dialog.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(settings.is24HourFormat());
        DateTime now = DateTime.now();
        TimePickerCompat.setTime(timePicker, now.getHourOfDay(), now.getMinuteOfHour());
        // Cancel only cancels the dialog; the listener hears nothing.
        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> dialog.cancel());
        dialog.findViewById(R.id.readyButton).setOnClickListener(v -> {
            dialog.dismiss();
            // The picked hour and minute are set on today's date from midnight in the default
            // zone, so a picked 08:30 gives today's 08:30 even when that is later than now.
            listener.onReady(DateTime.now().withTimeAtStartOfDay()
                    .withHourOfDay(TimePickerCompat.getHour(timePicker))
                    .withMinuteOfHour(TimePickerCompat.getMinute(timePicker)).getMillis());
        });
        dialog.show();
    }

    /**
     * The picker starts at 1 h; the reception's time is shown in the title.
     */
    public void showDeferDialog(DateTime receptionTime) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.reception_editor_time_offset_dialog);
        TextView titleTextView = dialog.findViewById(R.id.titleTextView);
        titleTextView.setText(String.format("%s (%s)", activity.getString(R.string.defer_for),
                TimeFormatter2.format(activity, receptionTime.getMillis())));
        TimePicker timePicker = dialog.findViewById(R.id.timePicker);
        // Always 24-hour, since the picker holds a length of hours and minutes, not a time of day.
        timePicker.setIs24HourView(true);
        TimePickerCompat.setTime(timePicker, 1, 0);
        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> dialog.cancel());
        dialog.findViewById(R.id.readyButton).setOnClickListener(v -> {
            dialog.dismiss();
            // Hours and minutes become milliseconds: 1 h 30 min gives 3,600,000 + 1,800,000 =
            // 5,400,000.
            listener.onDefer(TimePickerCompat.getHour(timePicker) * 3_600_000L
                    + TimePickerCompat.getMinute(timePicker) * 60_000L);
        });
        dialog.show();
    }

    public void showCancelWarning() {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.reception_cancel_dialog);
        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> dialog.cancel());
        dialog.findViewById(R.id.readyButton).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
        dialog.show();
    }
}
