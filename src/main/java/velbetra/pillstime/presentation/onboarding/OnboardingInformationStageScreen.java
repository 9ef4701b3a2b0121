package velbetra.pillstime.presentation.onboarding;

import unnamed.Screen;

/**
 * The onboarding information stage (OnboardingInformationStageActivity), opened for its
 * OnboardingFinishedEvent.
 */
public class OnboardingInformationStageScreen implements Screen {
}
