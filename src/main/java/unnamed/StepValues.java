/*
 * Two parallel tables pair each step fraction with the label at the same index, e.g. 0.25 with
 * "25".
 */
package unnamed;

public class StepValues {

    public static final float[] STEP_FRACTIONS = new float[]{
            0f,
            0.25f,
            0.33f,
            0.5f,
            0.66f,
            0.75f
    };

    public static final String[] STEP_LABELS = new String[]{
            "0",
            "25",
            "33",
            "5",
            "66",
            "75"
    };
}
