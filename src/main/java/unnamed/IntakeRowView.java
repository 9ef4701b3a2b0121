package unnamed;

import android.content.Context;

/**
 * A checkable row of the day result's intake list.
 */
public class IntakeRowView extends MedicineResultItemView {
    public IntakeRowView(Context context) {
        super(context);
    }
}
