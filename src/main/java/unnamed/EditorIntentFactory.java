/*
 * Turns an EditorScreen into the medicine editor Intent, with both flags passed as false and the
 * screen id added under medicineIdKey.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class EditorIntentFactory extends IntentConverter<EditorScreen> {
    @Override
    public Intent createIntent(final Context context, final EditorScreen screen) {
        return AppNavigator.createMedicineEditorIntent(context, false, false).putExtra("medicineIdKey", screen.id);
    }
}
