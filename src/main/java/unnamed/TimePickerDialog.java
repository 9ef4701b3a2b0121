package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The plain dialog the reception editor puts its time pickers in.
 */
public class TimePickerDialog extends Dialog {

    public TimePickerDialog(Context context) {
        super(context);
    }
}
