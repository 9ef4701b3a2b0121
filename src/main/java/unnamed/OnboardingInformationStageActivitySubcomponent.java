package unnamed;

import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;

/**
 * The app component's injector for OnboardingInformationStageActivity, with its factory.
 */
public interface OnboardingInformationStageActivitySubcomponent extends Injector<OnboardingInformationStageActivity> {

    interface Factory extends Injector.Factory<OnboardingInformationStageActivity> {
    }
}
