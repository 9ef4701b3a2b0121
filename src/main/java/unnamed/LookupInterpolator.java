package unnamed;

import android.view.animation.Interpolator;

/**
 * Performs linear interpolation using an evenly spaced set of float values. Given a normalized
 * input value, the two closest "known" input values are used to approximate an output value.
 */
public abstract class LookupInterpolator implements Interpolator {
	public final float[] values;
	public final float step;

	/**
	 * @param values Set of values spread evenly over a range of inputs.
	 *               Must contain at least two values.
	 */
	public LookupInterpolator(float[] values) {
		this.values = values;
		// With n values the known inputs sit at 0, step, 2*step, up to 1; five values give a step
		// of 0.25.
		this.step = 1 / (float) (values.length - 1);
	}

	@Override
	public float getInterpolation(float input) {
		if (input >= 1) {
			return 1;
		}

		if (input <= 0) {
			return 0;
		}

		// Capping at length - 2 keeps position + 1 in range. With five values, input 0.6 gives
		// position 2 and weight 0.4.
		int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
		float quantized = position * step;
		float difference = input - quantized;
		float weight = difference / step;
		return values[position] + weight * (values[position + 1] - values[position]);
	}
}
