/*
 * Forwards the onboarding prefs and the scheduler to OnboardingModule.providePresenter and returns
 * its result unchanged. That method creates a new presenter each time, so each call here yields a
 * separate instance. The result is not null-checked here, unlike the dagger-checked providers.
 */
package unnamed;

import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStagePresenter;

/**
 * Provides OnboardingModule's presenter of the onboarding information stage.
 */
public final class OnboardingInformationStagePresenterFactory {

    public static OnboardingInformationStagePresenter providePresenter(OnboardingModule module,
                                                                       OnboardingInformationStageActivity activity,
                                                                       OnboardingPrefs onboardingPrefs,
                                                                       SecondaryScheduler schedulerBridge) {
        return module.providePresenter(onboardingPrefs, schedulerBridge);
    }
}
