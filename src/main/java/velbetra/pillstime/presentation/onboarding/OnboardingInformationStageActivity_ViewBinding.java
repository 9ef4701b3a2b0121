/*
 * Looks up the view with id pager in the given root and assigns it, as a ViewPager2, to the
 * activity's pager field; binding fails if that view is missing or has another type.
 */
package velbetra.pillstime.presentation.onboarding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public class OnboardingInformationStageActivity_ViewBinding implements Unbinder {

    public OnboardingInformationStageActivity_ViewBinding(OnboardingInformationStageActivity target,
                                                          View view) {
        target.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
    }
}
