package velbetra.pillstime._logic.Activities;

import android.os.Bundle;

import unnamed.AppNavigator;
import unnamed.BaseActivity;
import unnamed.DateScheduler;
import unnamed.PanelController;
import unnamed.PresenterEvent;
import unnamed.Screen;
import unnamed.SecondaryScheduler;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageScreen;

/**
 * The launcher: opens the onboarding stage the onboarding flags still call for (the information
 * stage, then the creation of the first medicine), else MainActivity. It stays under the
 * information stage until that hands its result back.
 */
public class LaunchActivity extends BaseActivity {

    // Set by LaunchActivityMembersInjector; repository is the onboarding flags (OnboardingPrefs).
    public SecondaryScheduler schedulerBridge;
    public PanelController repository;
    public DateScheduler taskRunner;

    @Override
    public void initViews() {
    }

    @Override
    public void onPrepare(Bundle extras) {
        openNextStage();
    }

    @Override
    public void register(Class<? extends Screen> fromScreen, PresenterEvent result) {
        super.register(fromScreen, result);
        if (fromScreen == OnboardingInformationStageScreen.class) {
            if (result == null) {
                // Closed with back before the last step.
                finish();
            } else {
                openNextStage();
            }
        }
    }

    public void openNextStage() {
        if (!repository.isHidden()) {
            // Information stage not passed yet.
            schedulerBridge.navigate(new OnboardingInformationStageScreen());
            return;
        }
        if (!repository.isAnimating()) {
            // No medicine created in the onboarding yet.
            startActivity(AppNavigator.createMedicineEditorIntent(this, true, true));
        } else {
            AppNavigator.startMainActivity(this);
        }
        finish();
    }
}
