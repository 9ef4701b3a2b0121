package velbetra.pillstime.presentation.onboarding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import velbetra.pillstime.R;

import unnamed.ViewUtils;

public class OnboardingInformationStageActivity_ViewBinding implements Unbinder {

    public OnboardingInformationStageActivity_ViewBinding(OnboardingInformationStageActivity target,
                                                          View view) {
        // The layout must contain a ViewPager2 with id pager. The quoted field name is used in the
        // failure message when it is absent.
        target.pager = ViewUtils.findRequiredView(view, R.id.pager, "field 'pager'", ViewPager2.class);
    }

}
