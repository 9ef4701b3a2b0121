package unnamed;

import android.content.Context;
import android.content.Intent;

import me.aartikov.alligator.IntentFactory;

public final class EditorIntentFactory implements IntentFactory<EditorScreen> {
    @Override
    public Intent createIntent(final Context context, final EditorScreen screen) {
        // Not the step-by-step editor and not onboarding: the screen's id is the medicine to edit.
        return AppNavigator.createMedicineEditorIntent(context, false, false)
                .putExtra("medicineIdKey", screen.id);
    }
}
