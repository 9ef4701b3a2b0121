/*
 * Holds a fixed, ordered table of string resource ids for medicine dosage forms and resolves it to
 * localized text through a Context. An index into the table is the same index into the array that
 * getFormLabels returns.
 */
package unnamed;

import android.content.Context;

import velbetra.pillstime.R;

/**
 * Utility class providing the medicine dosage form labels.
 * Labels are localized using resource IDs.
 */
public class MedicineFormLabels {

    public static final int[] formLabelIds = {
            R.string.pill,
            R.string.shots,
            R.string.capsule,
            R.string.spray,
            R.string.drops,
            R.string.inhaler,
            R.string.medicine_solution,
            R.string.powder,
            R.string.spoon,
            R.string.herbs,
            R.string.ampoule,
            R.string.patch,
            R.string.pills,
            R.string.gel,
            R.string.suppository
    };

    public static int[] getFormLabelIds() {
        // Returns the shared static array itself, so any write by a caller changes what every
        // later call sees.
        return formLabelIds;
    }

    public static String[] getFormLabels(Context context) {
        String[] labels = new String[formLabelIds.length];
        // Resolves ids in table order, so labels[i] always matches formLabelIds[i]; fifteen ids
        // give fifteen strings.
        for (int i = 0; i < labels.length; i++) {
            labels[i] = context.getString(formLabelIds[i]);
        }
        return labels;
    }


}
