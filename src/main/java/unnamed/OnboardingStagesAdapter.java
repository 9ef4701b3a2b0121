/*
 * Shows the onboarding steps as pages. The item list is every OnboardingStep value in declaration
 * order, and for each position the delegates manager picks the delegate whose isForViewType claims
 * that step. A StepDelegate fills its fixed picture and texts once, when the view holder is
 * created. On bind it wires the next button to the activity's presenter. Every step needs a
 * delegate that claims it for its page to be built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.Arrays;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.onboarding.OnboardingInformationStageActivity;
import velbetra.pillstime.presentation.onboarding.OnboardingScreenViewHolder;
import velbetra.pillstime.presentation.onboarding.OnboardingStep;

/**
 * The pages of the onboarding information stage, one per OnboardingStep in order. The two review
 * pages have delegates of their own; the others show a picture, a title, a text and "next".
 */
public class OnboardingStagesAdapter extends ListDelegationAdapter<List<OnboardingStep>> {

    /**
     * The manager asks delegates in the order they were added and uses the first that claims a
     * position. Each delegate also gets its own view type.
     */
    public OnboardingStagesAdapter(OnboardingInformationStageActivity activity) {
        delegatesManager
                .addDelegate(new StepDelegate(activity, OnboardingStep.START_STEP, R.drawable.pic_onb_start,
                        R.string.onboarding_title_1, R.string.onboarding_subtitle_1, R.string.onboarding_button_start))
                .addDelegate(new StepDelegate(activity, OnboardingStep.ABOUT_TAKING_MEDICINE, R.drawable.pic_onb_taking,
                        R.string.onboarding_title_2, R.string.onboarding_subtitle_2, R.string.onboarding_button_1))
                .addDelegate(new OnboardingReviewAdapter(activity))
                .addDelegate(new OnboardingReviewDelegate(activity))
                .addDelegate(new StepDelegate(activity, OnboardingStep.SIMPLE_UI_WITH_HELPER, R.drawable.pic_onb_helper,
                        R.string.onboarding_title_5, R.string.onboarding_subtitle_5, R.string.onboarding_button_finish));
        // Arrays.asList over values() gives a fixed-size list in enum order. Page order therefore
        // follows the order in which OnboardingStep declares its constants.
        setItems(Arrays.asList(OnboardingStep.values()));
    }

    /**
     * One delegate per plain step. It claims only the positions holding its step and inflates the
     * shared template layout with its own resources.
     */
    public static class StepDelegate extends AdapterDelegate<List<OnboardingStep>> {

        public final OnboardingInformationStageActivity activity;
        /**
         * Compared by identity in isForViewType, which is exact because enum constants are
         * singletons.
         */
        public final OnboardingStep step;
        /**
         * A drawable id; title, description and button are string resource ids.
         */
        public final int picture;
        public final int title;
        public final int description;
        public final int button;

        public StepDelegate(OnboardingInformationStageActivity activity, OnboardingStep step, int picture,
                            int title, int description, int button) {
            this.activity = activity;
            this.step = step;
            this.picture = picture;
            this.title = title;
            this.description = description;
            this.button = button;
        }

        @Override
        public boolean isForViewType(@NonNull List<OnboardingStep> items, int position) {
            return items.get(position) == step;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // Picture and texts are set at creation, not on bind, because they depend only on this
            // delegate. Recycled holders of this view type always come back to the same step.
            OnboardingScreenViewHolder holder = new OnboardingScreenViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.screen_onboarding_template, parent, false));
            holder.visualDescription.setImageResource(picture);
            holder.title.setText(title);
            holder.description.setText(description);
            holder.next.setText(button);
            return holder;
        }

        /**
         * Only the click listener is set on bind. It calls activity.getPresenter() at click time,
         * so whichever presenter is current then receives onNextClicked.
         */
        @Override
        public void onBindViewHolder(@NonNull List<OnboardingStep> items, int position,
                                     @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            ((OnboardingScreenViewHolder) holder).next.setOnClickListener(v -> activity.getPresenter().onNextClicked());
        }
    }
}
