/*
 * Passes the setting and reading of a TimePicker's hour and minute to TimePickerCompat unchanged,
 * so both classes give the same results.
 */
package unnamed;

import android.widget.TimePicker;

/**
 * TimePickerCompat under the reception editor's name.
 */
public final class TimePickerUtils {

    public static void setTime(TimePicker picker, int hour, int minute) {
        TimePickerCompat.setTime(picker, hour, minute);
    }

    public static int getHour(TimePicker picker) {
        return TimePickerCompat.getHour(picker);
    }

    public static int getMinute(TimePicker picker) {
        return TimePickerCompat.getMinute(picker);
    }
}
