package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;

/**
 * The app component's injector for OnboardingInformationStageActivity, with its factory.
 */
public interface OnboardingInformationStageActivitySubcomponent extends AndroidInjector<OnboardingInformationStageActivity> {

    interface Factory extends AndroidInjector.Factory<OnboardingInformationStageActivity> {
    }
}
