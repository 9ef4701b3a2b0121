/*
 * Builds a StateListAnimator that animates a view's elevation property by view state. An enabled,
 * liftable view that is not lifted drops to 0; any other enabled view rises to the given
 * elevation; every other state snaps to 0 with no duration.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import com.google.android.material.R;

public class StateAnimatorHelper {

	private static final int[] FALLBACK_STATE_ATTRS = { android.R.attr.stateListAnimator };

	public static void applyElevation(final View view, final float elevation) {
		final int duration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
		final StateListAnimator stateListAnimator = new StateListAnimator();
		final int[] PRESSED_ENABLED_STATE_SET = { android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted };
		final int[] ENABLED_STATE_SET = { android.R.attr.enabled };
		final int[] EMPTY_STATE_SET = {};
		// Order matters because the first matching state set wins: adding the enabled-only set
		// first would also catch liftable views.
		stateListAnimator.addState(
				PRESSED_ENABLED_STATE_SET,
				ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(duration)
		);
		stateListAnimator.addState(
				ENABLED_STATE_SET,
				ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration)
		);
		stateListAnimator.addState(
				EMPTY_STATE_SET,
				ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0)
		);
		view.setStateListAnimator(stateListAnimator);
	}
}
