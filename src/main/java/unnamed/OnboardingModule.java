/*
 * Creates a new OnboardingInformationStagePresenter on every call. The constructor takes the
 * scheduler first and the onboarding prefs second.
 */
package unnamed;

import velbetra.pillstime.presentation.onboarding.OnboardingInformationStagePresenter;

/**
 * Provides the onboarding information stage's presenter.
 */
public class OnboardingModule {

    public OnboardingInformationStagePresenter providePresenter(OnboardingPrefs onboardingPrefs,
                                                                SecondaryScheduler schedulerBridge) {
        return new OnboardingInformationStagePresenter(schedulerBridge, onboardingPrefs);
    }
}
