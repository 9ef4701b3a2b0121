/*
 * Writes the given presenter straight into the activity's public presenter field. Nothing else on
 * the activity is touched, so it keeps whichever instance the caller passes.
 */
package unnamed;

import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStagePresenter;

/**
 * Sets OnboardingInformationStageActivity's presenter.
 */
public final class OnboardingInformationStageActivityMembersInjector {

    public static void injectPresenter(OnboardingInformationStageActivity instance, OnboardingInformationStagePresenter value) {
        instance.presenter = value;
    }
}
