/*
 * Implements every TransitionListener callback as a no-op. A subclass can then override only the
 * transition events it needs.
 */
package unnamed;

import androidx.transition.Transition;

public class EmptyTransitionListener implements Transition.TransitionListener {

    /**
     * Start, end, cancel, pause and resume all do nothing here.
     */
    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {

    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }
}
