/*
 * Shows the onboarding steps as pages of a horizontal ViewPager2, whose pager field is filled by
 * the matching view binding class. The presenter calls showStep, which maps a step to its page
 * index and switches the pager.
 */
package velbetra.pillstime.presentation.onboarding;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import velbetra.pillstime.R;

import unnamed.MvpActivity;
import unnamed.OnboardingInformationStageView;
import unnamed.OnboardingStageScreen;
import unnamed.OnboardingStagesAdapter;

public class OnboardingInformationStageActivity extends MvpActivity implements OnboardingInformationStageView {

    public OnboardingInformationStagePresenter presenter;

    @Override public OnboardingInformationStagePresenter getPresenter() { return presenter; }

    public ViewPager2 pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before any views are created.
        setTheme(R.style.Onboarding);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        pager.setOffscreenPageLimit(1);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        pager.setAdapter(new OnboardingStagesAdapter(this));
        // Swipes are off, so pages change only through showStep.
        pager.setUserInputEnabled(false);
    }

    @Override
    public OnboardingInformationStageView createViewState() {
        return new OnboardingStageScreen();
    }

    @Override
    public void showStep(OnboardingStep step) {
        // The page index is the step's position in the enum, e.g. RESPONSIBILITY_STEP gives page
        // 2.
        int index = 0;
        for (OnboardingStep s : OnboardingStep.values()) {
            if (s == step) {
                pager.setCurrentItem(index);
                break;
            }
            index++;
        }
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.activity_onboarding_information_stage;
    }
}
