/*
 * Shows a five-star rating dialog and, depending on the answer, a follow-up email dialog, keeping
 * the one open dialog in the dialog field and the picked star in rating. Yes with the fifth star
 * or no star marks the app rated and logs a positive rating. Yes with a lower star, or Not ready,
 * swaps to the email dialog, whose two buttons both mark the app rated through the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import velbetra.pillstime.R;

public class RatingPrompt {

    /**
     * Zero-based index of the last tapped star, so 4 means five stars; 5 stays only while no star
     * has been tapped.
     */
    public int rating = 5;
    public AlertDialog dialog;
    public SettingsDao listener;

    public RatingPrompt(SettingsDao listener){
        this.listener = listener;
    }


    public void showRatingDialog(Context context) {

        // Dismissing a previous dialog first keeps at most one dialog owned by this object.
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }

        rating = 5;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.rating_by_stars);

        dialog = builder.create();
        // Views are looked up after show(), since an AlertDialog builds its content view then;
        // before that findViewById would find nothing.
        dialog.show();



        View.OnClickListener starsListener;

        ImageView star1 = dialog.findViewById(R.id.first_star);
        ImageView star2 = dialog.findViewById(R.id.second_star);
        ImageView star3 = dialog.findViewById(R.id.third_star);
        ImageView star4 = dialog.findViewById(R.id.fourth_star);
        ImageView star5 = dialog.findViewById(R.id.fifth_star);

        ImageView[] stars = new ImageView[] {star1, star2, star3, star4, star5};

        // array of rates images, which matches stars count. (1st star -> 0 index)
        int[] rates = new int[]{R.drawable.rate_one_two, R.drawable.rate_one_two, R.drawable.rate_three,
            R.drawable.rate_four, R.drawable.rate_five};

        ImageView mascot = dialog.findViewById(R.id.mascot);

        starsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.first_star:
                        updateStars(0, stars, rates, mascot);
                        break;
                    case R.id.second_star:
                        updateStars(1, stars, rates, mascot);
                        break;
                    case R.id.third_star:
                        updateStars(2, stars, rates, mascot);
                        break;
                    case R.id.fourth_star:
                        updateStars(3, stars, rates, mascot);
                        break;
                    case R.id.fifth_star:
                        updateStars(4, stars, rates, mascot);
                        break;
                }
            }
        };

        star1.setOnClickListener(starsListener);
        star2.setOnClickListener(starsListener);
        star3.setOnClickListener(starsListener);
        star4.setOnClickListener(starsListener);
        star5.setOnClickListener(starsListener);


        Button botYes = dialog.findViewById(R.id.yes);
        Button botNotReady = dialog.findViewById(R.id.a_few_moments);

        // The lambda reads the rating field when clicked, so it sees stars tapped after this line
        // runs.
        botYes.setOnClickListener(view -> onYesClicked(context, rating));

        botNotReady.setOnClickListener(view -> onNotReadyClicked(context));

    }

    public final void showEmailDialog(Context context){

        // Expects a dialog to be open; both callers run from rating-dialog buttons.
        dialog.dismiss();
        dialog = null;
        rating = 5;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.email_us);

        dialog = builder.create();
        dialog.show();


        Button botSend = dialog.findViewById(R.id.send_email);
        Button botNotReady = dialog.findViewById(R.id.not_ready);

        botSend.setOnClickListener(view -> {
            EmailIntents.sendEmail(context);
            listener.setAppRated(true);

            dialog.dismiss();
            dialog = null;
        });

        botNotReady.setOnClickListener(view -> {
            listener.setAppRated(true);

            dialog.dismiss();
            dialog = null;
        });
    }

    public final void onYesClicked(Context context, int rating){
        // Compared against the zero-based index: stars one to four (0–3) go to the email dialog,
        // while the fifth star (4) or no tap (5) count as positive.
        if(rating < 4) {
            showEmailDialog(context);
        }
        else {

            dialog.dismiss();
            dialog = null;
            AnalyticsLogger.logPositiveRating();

            listener.setAppRated(true);
        }
    }

    public final void onNotReadyClicked(Context context){
        showEmailDialog(context);
    }

    /**
     * Clears every star, fills stars 0 through i, shows the mascot image for that count and stores
     * i. For example, i = 2 fills three stars and shows rates[2].
     */
    public final void updateStars(int i, ImageView[] stars, int[] rates, ImageView mascot){
        for (ImageView s : stars) {
            s.setImageResource(R.drawable.star_empty);
        }

        for (int j = 0; j <= i; j++) {
            stars[j].setImageResource(R.drawable.star);
        }

        mascot.setImageResource(rates[i]);

        rating = i;
    }
}
