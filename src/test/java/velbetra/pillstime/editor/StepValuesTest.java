package velbetra.pillstime.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.StepValues;

/**
 * The amount pickers show a whole number and then StepValues.STEP_LABELS, and store the whole
 * number plus the STEP_FRACTIONS entry of the same index.
 */
public class StepValuesTest {

    @Test
    public void eachLabelIsTheDecimalDigitsOfItsFraction() {
        assertEquals(StepValues.STEP_FRACTIONS.length, StepValues.STEP_LABELS.length);
        for (int i = 0; i < StepValues.STEP_FRACTIONS.length; i++) {
            float fromLabel = Float.parseFloat("0." + StepValues.STEP_LABELS[i]);
            assertEquals(StepValues.STEP_FRACTIONS[i], fromLabel, 0.0001f);
            if (i > 0) {
                assertTrue(StepValues.STEP_FRACTIONS[i] > StepValues.STEP_FRACTIONS[i - 1]);
            }
        }
    }

    @Test
    public void aStoredAmountFindsItsFractionAgain() {
        // The editor splits a stored amount as (int) amount and the fraction rounded to two
        // decimals, then looks that fraction up; 2.33 must come back as 2 and "33".
        float amount = 2 + StepValues.STEP_FRACTIONS[2];
        float fraction = (float) (Math.round(amount % 1.0F * 100.0) / 100.0);
        int index = -1;
        for (int i = 0; i < StepValues.STEP_FRACTIONS.length; i++) {
            if (StepValues.STEP_FRACTIONS[i] == fraction) {
                index = i;
            }
        }
        assertEquals(2, (int) amount);
        assertEquals(2, index);
    }
}
