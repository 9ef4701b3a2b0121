/*
 * Drives the day-result screen. The constructor sets the activity's layout, binds its views, hides
 * the statistics panel and routes both buttons through one listener. The activity then feeds it
 * the three counters and calls showSummary. showSummary derives a percentage, picks the image and
 * colors for that band through updateProgress, and writes the taken/total text and a description
 * for today or yesterday. The good button reports to the ClickListener set later, while the
 * statistics button expands or collapses the panel locally.
 */
package velbetra.pillstime._logic.DayResult;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import velbetra.pillstime.R;

import unnamed.ClickListener;
import unnamed.ColorResources;

public class DayResultPresenter {

    /**
     * Set by showSummary: true when every record counts as taken, including a day with no records.
     */
    public boolean allTaken = false;
    public Activity activity;
    /**
     * Selects the yesterday wording in showSummary.
     */
    public boolean yesterday;
    public ClickListener<ClickItem> clickListener;
    public Views views = new Views();
    /**
     * Holds the bound views so the other methods reach them without repeated lookups.
     */
    public static class Views {
        public ScrollView scrollView;
        public ImageView image;
        public Button goodButton;
        public View statisticButton;
        public ImageView statisticArrow;
        public View statisticsPanel;
        public TextView descText;
        public DonutProgress progressBar;
        public TextView coefficientZeal;
        public TextView medsTaken;
        public TextView takenInTime;
        public TextView takenLate;
        public TextView skipped;
    }

    public enum ClickItem {
        BUTTON_GOOD
    }

    public DayResultPresenter(Activity activity, boolean yesterday) {
        this.activity = activity;
        this.yesterday = yesterday;
        // setContentView replaces whatever layout the activity had, so creating a presenter swaps
        // the screen to the summary layout.
        activity.setContentView(R.layout.day_result_activity);

        views.scrollView = activity.findViewById(R.id.scrollView);
        views.image = activity.findViewById(R.id.image);
        views.goodButton = activity.findViewById(R.id.button_good);
        views.statisticButton = activity.findViewById(R.id.button_statistic);
        views.statisticArrow = activity.findViewById(R.id.button_statistic_arrow);
        views.statisticsPanel = activity.findViewById(R.id.statistics);
        views.descText = activity.findViewById(R.id.text_desc);
        views.progressBar = activity.findViewById(R.id.progress_bar);
        views.coefficientZeal = activity.findViewById(R.id.coefficient_zeal);
        views.medsTaken = activity.findViewById(R.id.meds_taken);
        views.takenInTime = activity.findViewById(R.id.taken_in_time);
        views.takenLate = activity.findViewById(R.id.taken_late);
        views.skipped = activity.findViewById(R.id.skipped);

        views.statisticsPanel.setVisibility(View.GONE);

        View.OnClickListener listener = (v) -> {
            int id = v.getId();
            if (id == R.id.button_good) {
                // Clicks before setClickListener is called are ignored rather than failing.
                if (clickListener == null)
                    return;
                this.clickListener.onClick(ClickItem.BUTTON_GOOD);
            }
            else if (id == R.id.button_statistic) {
                toggleStatistics();
            }
        };

        views.goodButton.setOnClickListener(listener);
        views.statisticButton.setOnClickListener(listener);

        // make the image square, as wide as the screen
        ViewGroup.LayoutParams layoutParams = views.image.getLayoutParams();
        // Uses the system display width, so the height follows the whole screen width rather than
        // the parent's width.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().widthPixels;
        views.image.setLayoutParams(layoutParams);
    }

    /**
     * Switches on the panel's current visibility: the arrow points up while the panel is shown and
     * down while it is hidden.
     */
    public final void toggleStatistics() {
        if (views.statisticsPanel.getVisibility() == View.GONE) {
            views.statisticsPanel.setVisibility(View.VISIBLE);
            views.statisticArrow.setImageResource(R.drawable.dropdown_up);
            // The panel has no final position right after it becomes visible, so the scroll waits
            // for the next layout pass. The listener removes itself so that only that one pass
            // scrolls.
            views.statisticsPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    views.statisticsPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    views.scrollView.smoothScrollTo(0, (int) views.statisticsPanel.getY());
                }
            });
        }
        else {
            views.statisticsPanel.setVisibility(View.GONE);
            views.statisticArrow.setImageResource(R.drawable.dropdown_down);
        }
    }

    public void setTakenInTime(int takenInTime) {
        // Concatenating with an empty string turns the count into text; passing the int alone
        // would pick the setText overload that takes a string resource id.
        views.takenInTime.setText(takenInTime + "");
    }

    public void setTakenLate(int takenLate) {
        views.takenLate.setText(takenLate + "");
    }

    /**
     * The bands are 0 to 20, 21 to 40, 41 to 60, 61 to 80 and 81 up. Each band sets the picture
     * and the donut's text, finished and unfinished colors; for example, 66 falls into the 80
     * band. The text color is also applied to the percentage and the four counter labels.
     */
    public final void updateProgress(int percents) {
        String percentsLabel = percents + "%";
        int finishedStrokeColor, unfinishedStrokeColor, textColor;

        if (percents < 21) {
            textColor = ColorResources.getColor(activity, R.color.donut_text_color_progress_20);
            finishedStrokeColor = ColorResources.getColor(activity, R.color.donut_finished_color_progress_20);
            unfinishedStrokeColor = ColorResources.getColor(activity, R.color.donut_unfinished_color_progress_20);
            views.image.setImageResource(R.drawable.day_review_20);
        }
        else if (percents < 41) {
            textColor = ColorResources.getColor(activity, R.color.donut_text_color_progress_40);
            finishedStrokeColor = ColorResources.getColor(activity, R.color.donut_finished_color_progress_40);
            unfinishedStrokeColor = ColorResources.getColor(activity, R.color.donut_unfinished_color_progress_40);
            views.image.setImageResource(R.drawable.day_review_40);
        }
        else if (percents < 61) {
            textColor = ColorResources.getColor(activity, R.color.donut_text_color_progress_60);
            finishedStrokeColor = ColorResources.getColor(activity, R.color.donut_finished_color_progress_60);
            unfinishedStrokeColor = ColorResources.getColor(activity, R.color.donut_unfinished_color_progress_60);
            views.image.setImageResource(R.drawable.day_review_60);
        }
        else if (percents < 81) {
            textColor = ColorResources.getColor(activity, R.color.donut_text_color_progress_80);
            finishedStrokeColor = ColorResources.getColor(activity, R.color.donut_finished_color_progress_80);
            unfinishedStrokeColor = ColorResources.getColor(activity, R.color.donut_unfinished_color_progress_80);
            views.image.setImageResource(R.drawable.day_review_80);
        }
        else {
            textColor = ColorResources.getColor(activity, R.color.donut_text_color_progress_100);
            finishedStrokeColor = ColorResources.getColor(activity, R.color.donut_finished_color_progress_100);
            unfinishedStrokeColor = ColorResources.getColor(activity, R.color.donut_unfinished_color_progress_100);
            views.image.setImageResource(R.drawable.day_review_100);
        }

        views.coefficientZeal.setText(percentsLabel);
        views.progressBar.setProgress(percents);
        views.progressBar.setTextColor(textColor);
        views.progressBar.setFinishedStrokeColor(finishedStrokeColor);
        views.progressBar.setUnfinishedStrokeColor(unfinishedStrokeColor);
        views.coefficientZeal.setTextColor(textColor);
        views.medsTaken.setTextColor(textColor);
        views.takenInTime.setTextColor(textColor);
        views.takenLate.setTextColor(textColor);
        views.skipped.setTextColor(textColor);
    }

    public void setSkipped(int skipped) {
        views.skipped.setText(skipped + "");
    }

    public void showSummary(int taken, int total) {
        // Integer division truncates, so 4 of 7 gives 400 / 7 = 57. With no records the percentage
        // is 100 and allTaken is true, since 0 equals 0.
        int percents = total != 0 ? (taken * 100) / total : 100;
        allTaken = taken == total;

        updateProgress(percents);
        String medsTakenInfo = taken + "/" + total;
        views.medsTaken.setText(medsTakenInfo);

        if (allTaken) {
            views.descText.setText(yesterday ? R.string.yesterday_you_took_all_medicines : R.string.you_took_all_medicines);

        }
        else {
            // The count filled into the skipped text is total minus taken, so it includes records
            // that are neither taken nor skipped, such as pending ones.
            String description = String.format(
                    yesterday ? activity.getString(R.string.skipped_yesterday) : activity.getString(R.string.skipped_today),
                    String.valueOf(total - taken)
            );
            views.descText.setText(description);
        }
    }

    public void setClickListener(ClickListener<ClickItem> listener) {
        this.clickListener = listener;
    }
}
