/*
 * Holds the onboarding step being shown, starting at START_STEP.
 */
package velbetra.pillstime.presentation.onboarding;

public class OnboardingInformationStageState {

    public OnboardingStep currentStep = OnboardingStep.START_STEP;

}
