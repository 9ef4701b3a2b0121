package unnamed;

import java.io.Serializable;

/**
 * The onboarding information stage's result: whether it was walked through to the end.
 */
public class OnboardingFinishedEvent implements PresenterEvent, Serializable {

    public final boolean isFinished;

    public OnboardingFinishedEvent(boolean isFinished) {
        this.isFinished = isFinished;
    }
}
