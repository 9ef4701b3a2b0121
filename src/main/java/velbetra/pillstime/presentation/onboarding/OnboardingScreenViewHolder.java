/*
 * Holds the views of one onboarding page: a next button, a container, an image, a title and a
 * description, which the matching view binding class looks up and assigns.
 */
package velbetra.pillstime.presentation.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseViewHolder;

public class OnboardingScreenViewHolder extends BaseViewHolder {

    public Button next;
    public ViewGroup container;
    public ImageView visualDescription;
    public TextView title;
    public TextView description;

    public OnboardingScreenViewHolder(View itemView) {
        super(itemView);
    }
}
