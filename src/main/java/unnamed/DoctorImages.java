/*
 * Maps a preset index 0 to 3 to one of four doctor drawables; any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import velbetra.pillstime.R;

public class DoctorImages {
    public static int getDrawableForIndex(int presetIndex) {
        int[] images = { R.drawable.doctor_001, R.drawable.doctor_002, R.drawable.doctor_003,
                R.drawable.doctor_004 };

        return images[presetIndex];
    }
}
