/*
 * Static helpers that build and start intents for the app's screens, putting each screen's
 * string-keyed extras and flags on the intent before launching it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import velbetra.pillstime.Models.Constants.WhichDayResult;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.DayResult.DayResultActivity;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.MedicineSearch.MedicineSearchActivity;
import velbetra.pillstime._logic.PillsTimeApp;

public final class AppNavigator {
    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * The intent is returned without being started, and startMedicineEditor starts it; the extra
     * keys "isMedicineMaster" and "isOnbording" must match the keys the editor reads.
     */
    public static Intent createMedicineEditorIntent(Context context, boolean medicineMaster, boolean inOnBording) {
        Intent intent = new Intent(context, ActivityMedicineEditor.class);
        intent.putExtra("isMedicineMaster", medicineMaster);
        intent.putExtra("isOnbording", inOnBording);
        return intent;
    }

    public static void startMedicineEditor(Context context, boolean medicineMaster, boolean inOnBording) {
        context.startActivity(createMedicineEditorIntent(context, medicineMaster, inOnBording));
    }

    public static void startMedicineEditorById(Context context, long medicineId) {
        Intent intent = new Intent(context, ActivityMedicineEditor.class);
        intent.putExtra("medicineIdKey", medicineId);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android reuse a running MainActivity and finish the activities
     * above it, instead of stacking a new copy.
     */
    public static void startMainActivityWithRating(Context context, boolean showRating) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("rating", showRating);
        context.startActivity(intent);
    }

    /**
     * The intent is started from the application context, which is not an activity, so Android
     * requires FLAG_ACTIVITY_NEW_TASK alongside CLEAR_TOP.
     */
    public static void startMainActivityClearTop() {
        Intent intent = new Intent(PillsTimeApp.getAppContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        PillsTimeApp.getAppContext().startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult under request code 2.
     */
    public static void startMedicineSearch(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), MedicineSearchActivity.class);
        fragment.startActivityForResult(intent, 2);
    }

    /**
     * The enum is sent as its ordinal, so the receiver must map the int back by the same constant
     * order; reordering WhichDayResult changes which result is shown.
     */
    public static void startDayResult(Context context, WhichDayResult dayResultType) {
        Intent intent = new Intent(context, DayResultActivity.class);
        intent.putExtra("whichDayResult", dayResultType.ordinal());
        context.startActivity(intent);
    }
}
