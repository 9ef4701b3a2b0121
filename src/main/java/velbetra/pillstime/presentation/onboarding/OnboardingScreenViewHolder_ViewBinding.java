package velbetra.pillstime.presentation.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import velbetra.pillstime.R;

import unnamed.ViewUtils;

public class OnboardingScreenViewHolder_ViewBinding implements Unbinder {

    /**
     * Each id must exist in the item layout with a compatible view type. A missing one fails here,
     * naming the quoted field, before any field is used.
     */
    public OnboardingScreenViewHolder_ViewBinding(OnboardingScreenViewHolder target, View view) {
        target.next = ViewUtils.findRequiredView(view, R.id.next, "field 'next'", Button.class);
        target.container = ViewUtils.findRequiredView(view, R.id.container, "field 'container'", ViewGroup.class);
        target.visualDescription = ViewUtils.findRequiredView(view, R.id.visual_description, "field 'visualDescription'", ImageView.class);
        target.title = ViewUtils.findRequiredView(view, R.id.title, "field 'title'", TextView.class);
        target.description = ViewUtils.findRequiredView(view, R.id.description, "field 'description'", TextView.class);
    }

}
