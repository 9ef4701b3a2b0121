/*
 * Sets and reads a TimePicker's hour and minute through setHour, setMinute, getHour and getMinute,
 * for the reception dialogs and TimePickerUtils.
 */
package unnamed;

import android.widget.TimePicker;

/**
 * Hour and minute of a TimePicker.
 */
public final class TimePickerCompat {
    public static void setTime(TimePicker picker, int hour, int minute) {
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    public static int getHour(TimePicker picker) {
        return picker.getHour();
    }

    public static int getMinute(TimePicker picker) {
        return picker.getMinute();
    }
}
