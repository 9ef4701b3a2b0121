package unnamed;

import velbetra.pillstime.presentation.onboarding.OnboardingStep;

/**
 * The onboarding view while no activity shows it: does nothing.
 */
public class OnboardingStageScreen implements OnboardingInformationStageView {

    @Override
    public void showStep(OnboardingStep step) {
    }
}
