/*
 * Receives the onboarding step the screen should show.
 */
package unnamed;

import velbetra.pillstime.presentation.onboarding.OnboardingStep;

public interface OnboardingInformationStageView {

    void showStep(OnboardingStep step);
}
