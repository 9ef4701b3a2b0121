/*
 * The order of the constants is the page order; the last one ends onboarding.
 */
package velbetra.pillstime.presentation.onboarding;

public enum OnboardingStep {

    START_STEP,
    ABOUT_TAKING_MEDICINE,
    RESPONSIBILITY_STEP,
    PLAN_COMPLETION_STEP,
    SIMPLE_UI_WITH_HELPER

}
