/*
 * Supplies the onboarding page for the RESPONSIBILITY_STEP entry of a step list, as one delegate
 * in an adapter-delegates setup. All fixed content is filled once, when the holder is created
 * inside a shared onboarding template. That content is the title, subtitle, button label, picture,
 * and the review text with its name. Binding only attaches the next-button handler, which forwards
 * to the activity's presenter.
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

public class OnboardingReviewAdapter extends AdapterDelegate<List<OnboardingStep>> {

  public final OnboardingInformationStageActivity activity;

  public OnboardingReviewAdapter(OnboardingInformationStageActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean isForViewType(List<OnboardingStep> items, int position) {
    // Compares by reference, so only that exact enum constant selects this delegate.
    return items.get(position) == OnboardingStep.RESPONSIBILITY_STEP;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    OnboardingScreenViewHolder holder = new OnboardingScreenViewHolder(inflater.inflate(R.layout.screen_onboarding_template, parent, false));
    // With attachToRoot true, the review layout becomes a child of the template's container and
    // the container is returned. The findViewById calls below therefore search inside it.
    View view = inflater.inflate(R.layout.view_onboarding_review, holder.container, true);
    TextView text = view.findViewById(R.id.text);
    TextView name = view.findViewById(R.id.name);


    holder.title.setText(R.string.onboarding_title_3);
    holder.description.setText(R.string.onboarding_subtitle_3);
    holder.next.setText(R.string.onboarding_button_1);

    holder.visualDescription.setImageResource(R.drawable.pic_onb_responsibility);

    text.setText(R.string.onboarding_review_screen_2);
    name.setText(R.string.onboarding_review_screen_2_name);
    return holder;
  }

  @Override
  public void onBindViewHolder(List<OnboardingStep> item, int position,
                               RecyclerView.ViewHolder viewHolder,
                               List<Object> payloads) {
    OnboardingScreenViewHolder holder = (OnboardingScreenViewHolder) viewHolder;
    // Set on each bind, and the presenter is fetched from the activity at click time rather than
    // stored.
    holder.next.setOnClickListener(v -> activity.getPresenter().onNextClicked());
  }
}
