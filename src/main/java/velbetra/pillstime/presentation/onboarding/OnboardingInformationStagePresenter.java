/*
 * Drives the onboarding steps: the current step lives in the presenter's state, is pushed to the
 * view on attach and resume, and advances one enum position per next click. On the last step a
 * next click instead sends an OnboardingFinishedEvent with true through the dispatcher and resets
 * the router.
 */
package velbetra.pillstime.presentation.onboarding;

import velbetra.pillstime.presentation.base.BasePresenter;

import unnamed.OnboardingFinishedEvent;
import unnamed.OnboardingInformationStageView;
import unnamed.PanelController;
import unnamed.SecondaryScheduler;

public class OnboardingInformationStagePresenter extends BasePresenter<OnboardingInformationStageView,
                                                                       OnboardingInformationStageState> {

    public final PanelController router;

    public OnboardingInformationStagePresenter(SecondaryScheduler dependencies,
                                               PanelController router) {
        super(dependencies);
        this.router = router;
    }

    @Override
    public void onViewAttached() {
        // Re-showing the stored step on attach and on resume keeps the pager in line with the
        // state.
        getView().showStep(getState().currentStep);
    }

    @Override
    public void onViewResumed() {
        getView().showStep(getState().currentStep);
    }

    public void onNextClicked() {
        // The last step finishes the onboarding
        if (isSimpleUiWithHelperStep()) {
            dispatcher.sendResult(new OnboardingFinishedEvent(true));
            router.reset();
        } else {
            getState().currentStep = getNextStep();
            getView().showStep(getState().currentStep);
        }
    }

    /**
     * Finds the current step's position by scanning the enum and returns the following constant,
     * e.g. ABOUT_TAKING_MEDICINE at 1 yields RESPONSIBILITY_STEP at 2.
     */
    public final OnboardingStep getNextStep() {
        int currentStepIndex = 0;
        for (OnboardingStep s : OnboardingStep.values()) {
            if (getState().currentStep == s) {
                break;
            }
            currentStepIndex++;
        }
        // For the last step this index would be past the end; onNextClicked checks for that step
        // first.
        return OnboardingStep.values()[currentStepIndex + 1];
    }

    public final boolean isSimpleUiWithHelperStep() {
        return getState().currentStep == OnboardingStep.SIMPLE_UI_WITH_HELPER;
    }

    @Override
    public OnboardingInformationStageState createInitialState() {
        return new OnboardingInformationStageState();
    }
}
