package unnamed;

/**
 * The amount fractions (StepValues) under the names the summary screen's amount dialog uses.
 */
public class AmountFractions extends StepValues {
    public static final float[] VALUES = STEP_FRACTIONS;
    public static final String[] LABELS = STEP_LABELS;
}
