/*
 * Maps a pill-form index to three resources through parallel 15-entry tables: a drawable, a second
 * drawable variant and a label string. One index selects matching entries across all three, so an
 * entry added or moved in one table must be moved the same way in the others. Position decides the
 * pairing, not the file number: index 2 gives big_pill_001_1 with the capsule label. Indices
 * outside 0 to 14 throw ArrayIndexOutOfBoundsException, and each call builds its table anew.
 */
package unnamed;

import velbetra.pillstime.R;

public class PillResources {
    public static int getPillDrawable(int index) {
        int[] resources = new int[]{R.drawable.big_pill_002_1, R.drawable.big_pill_003_1,
                R.drawable.big_pill_001_1, R.drawable.big_pill_005_1, R.drawable.big_pill_006_1,
                R.drawable.big_pill_018_1, R.drawable.big_pill_010_1, R.drawable.big_pill_017_1,
                R.drawable.big_pill_016_1, R.drawable.big_pill_014_1, R.drawable.big_pill_004_1,
                R.drawable.big_pill_020_1, R.drawable.big_pill_008_1, R.drawable.big_pill_015_1,
                R.drawable.big_pill_021_1};
        return resources[index];
    }

    public static int getPillDrawableAlternate(int index) {
        int[] resources = new int[]{R.drawable.big_pill_002_2, R.drawable.big_pill_003_2, R.drawable.big_pill_001_2,
                R.drawable.big_pill_005_2, R.drawable.big_pill_006_2, R.drawable.big_pill_018_2,
                R.drawable.big_pill_010_2, R.drawable.big_pill_017_2, R.drawable.big_pill_016_2,
                R.drawable.big_pill_014_2, R.drawable.big_pill_004_2, R.drawable.big_pill_020_2,
                R.drawable.big_pill_008_2, R.drawable.big_pill_015_2, R.drawable.big_pill_021_2,};
        return resources[index];
    }

    public static int getPillLabel(int index) {
        int[] resources = new int[]{R.string.pill, R.string.shots, R.string.capsule, R.string.spray,
                R.string.drops, R.string.inhaler, R.string.medicine_solution, R.string.powder,
                R.string.spoon, R.string.herbs, R.string.ampoule, R.string.patch, R.string.pills,
                R.string.gel, R.string.suppository};
        return resources[index];
    }
}
