/*
 * Adapter delegate for the plan-completion onboarding page. It claims only that step and builds
 * the whole page once at creation, from a shared template plus a review snippet. On bind it only
 * wires the next button to the activity's presenter, because all text and the image are fixed
 * resources.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;
import velbetra.pillstime.presentation.onboarding.OnboardingScreenViewHolder;
import velbetra.pillstime.presentation.onboarding.OnboardingStep;

public class OnboardingReviewDelegate extends AdapterDelegate<List<OnboardingStep>> {

    public final OnboardingInformationStageActivity activity;

    public OnboardingReviewDelegate(final OnboardingInformationStageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(final List<OnboardingStep> items, final int position) {
        // A reference comparison against the constant, so only that exact step matches.
        return items.get(position) == OnboardingStep.PLAN_COMPLETION_STEP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final OnboardingScreenViewHolder holder = new OnboardingScreenViewHolder(inflater.inflate(R.layout.screen_onboarding_template, parent, false));
        // With attachToRoot true the snippet is added to holder.container and the container is
        // returned, so the lookups below search inside it.
        final View view = inflater.inflate(R.layout.view_onboarding_review, holder.container, true);
        final TextView text = view.findViewById(R.id.text);
        final TextView nameText = view.findViewById(R.id.name);
        holder.title.setText(R.string.onboarding_title_4);
        // Two subtitle strings joined by a newline to form one two-line description.
        final String description = activity.getString(R.string.onboarding_subtitle_4_1) + "\n" +
                activity.getString(R.string.onboarding_subtitle_4_2);
        holder.description.setText(description);
        holder.next.setText(R.string.onboarding_button_1);
        holder.visualDescription.setImageResource(R.drawable.pic_onb_plan);
        text.setText(R.string.onboarding_review_screen_3);
        nameText.setText(R.string.onboarding_review_screen_3_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(final List<OnboardingStep> items, final int position, final RecyclerView.ViewHolder viewHolder, final List<Object> payloads) {
        // The cast assumes isForViewType matched this position; a holder of another type would
        // throw ClassCastException.
        final OnboardingScreenViewHolder holder = (OnboardingScreenViewHolder) viewHolder;
        holder.next.setOnClickListener(v -> activity.getPresenter().onNextClicked());
    }
}
