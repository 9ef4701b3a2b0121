/*
 * Runs a group of ViewPropertyAnimatorCompat animations together, giving each the shared duration
 * and interpolator before starting it. addAnimator and the setters are ignored while started is
 * true; cancel or the set's final end callback clears it again. When a listener is set, one proxy
 * listener is attached to every animator and merges their callbacks into one start and one end for
 * the whole set. chain adds a pair in which the second animator waits for the first.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;

public class AnimatorSetCompat {

    public final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();
    public ViewPropertyAnimatorListener listener;
    public long duration = -1L;
    public Interpolator interpolator;
    public boolean started;
    /**
     * Holds the second animator of each chain call; start re-applies the shared duration to these
     * as a start delay so they still begin after their partner.
     */
    private final ArrayList<ViewPropertyAnimatorCompat> chainedSeconds = new ArrayList<>();

    /**
     * One instance serves every animator in the set, so its counters cover the whole group.
     */
    public final ViewPropertyAnimatorListenerAdapter proxyListener = new ViewPropertyAnimatorListenerAdapter() {
        private int endedCount = 0;
        private boolean animationStarted = false;

        @Override
        public void onAnimationEnd(View view) {
            // The set ends only when the end count equals animators.size(): with three animators,
            // the third end callback calls the listener once and then resets the counters and
            // started.
            endedCount++;
            if (endedCount == animators.size()) {
                if (listener != null)
                    listener.onAnimationEnd(null);
                reset();
            }
        }

        private void reset() {
            endedCount = 0;
            animationStarted = false;
            // Also clears started, so the set can be configured and started again.
            resetStarted();
        }

        @Override
        public void onAnimationStart(View view) {
            // Only the first start among the animators is forwarded; the others return here until
            // reset, and the set's listener receives null rather than a view.
            if (animationStarted)
                return;
            animationStarted = true;
            if (listener != null)
                listener.onAnimationStart(null);
        }
    };


    public AnimatorSetCompat addAnimator(ViewPropertyAnimatorCompat animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    public void resetStarted() {
        started = false;
    }

    public void start() {
        if (started) {
            return;
        }
        for (ViewPropertyAnimatorCompat animator : animators) {
            long duration = this.duration;
            if (duration >= 0) {
                animator.setDuration(duration);
                // Example: with duration 300, the chained second animator runs from 300 to 600.
                // When duration stays at the default -1, neither value is overridden and the delay
                // set in chain is kept.
                if (chainedSeconds.contains(animator)) {
                    animator.setStartDelay(duration);
                }
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // The proxy is attached only when a listener was set before start.
            if (this.listener != null) {
                animator.setListener(proxyListener);
            }
            animator.start();
        }
        started = true;
    }

    public AnimatorSetCompat chain(ViewPropertyAnimatorCompat first, ViewPropertyAnimatorCompat second) {

        animators.add(first);

        // The delay is taken from first's duration at the moment chain is called.
        second.setStartDelay(first.getDuration());
        chainedSeconds.add(second);

        animators.add(second);


        return this;
    }

    public void cancel() {
        if (!started) {
            return;
        }

        for (ViewPropertyAnimatorCompat animator : animators) {
            animator.cancel();
        }

        started = false;
    }

    public AnimatorSetCompat setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorSetCompat setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }


    public AnimatorSetCompat setListener(ViewPropertyAnimatorListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }
}
