/*
 * Fills each of the holder's five view fields by looking up its id in the given root view and
 * checking its type; a missing or mistyped view stops binding with an error naming the field.
 */
package velbetra.pillstime.presentation.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public class OnboardingScreenViewHolder_ViewBinding implements Unbinder {

    public OnboardingScreenViewHolder_ViewBinding(OnboardingScreenViewHolder target, View view) {
        // The quoted string is the field name used in that error message.
        target.next = Utils.findRequiredViewAsType(view, R.id.next, "field 'next'", Button.class);
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", ViewGroup.class);
        target.visualDescription = Utils.findRequiredViewAsType(view, R.id.visual_description, "field 'visualDescription'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
