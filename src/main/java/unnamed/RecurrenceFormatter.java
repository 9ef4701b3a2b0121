/*
 * Turns a medicine's repeat settings into text in a TextView. setRepeatText picks a string by the
 * timeDependency code, and the weekday code builds a list of day names through
 * setSelectedDaysText.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.Collection;

import velbetra.pillstime.R;

public class RecurrenceFormatter {

    public Context context;

    public RecurrenceFormatter(Context context){
        this.context = context;
    }

    public void setRepeatText(TextView textView, Medicine medicine) {
        // Codes 0 to 6 each choose a text; any other value leaves the TextView unchanged. Code 5
        // passes the skipped count as the first format argument and the taking count as the
        // second.
        int timeDependency = medicine.getTimeDependency();

        if (timeDependency == 1) {
            textView.setText(R.string.reception_everyday);
        }
        else if (timeDependency == 0) {
            textView.setText(R.string.reception_only_one_day);
        }
        else if (timeDependency == 6) {
            textView.setText(R.string.reception_every_week);
        }
        else if (timeDependency == 2) {
            String recurrenceValue = String.valueOf(medicine.getTakingDaysCount());
            textView.setText(String.format(context.getString(R.string.reception_every_days), recurrenceValue));
        }
        else if (timeDependency == 5) {
            String skippedDaysCount = String.valueOf(medicine.getSkippedDaysCount());
            String takingDaysCount = String.valueOf(medicine.getTakingDaysCount());

            textView.setText(String.format(context.getString(R.string.take_x_skip_y_pattern), skippedDaysCount, takingDaysCount));
        }
        else if (timeDependency == 3) {
            setSelectedDaysText(textView, medicine);
        }
        else if (timeDependency == 4) {
            textView.setText(R.string.receprion_specific_dates);
        }
    }

    /**
     * Extra ids are weekday numbers, 1 for Monday through 7; names come out in weekday order, not
     * collection order.
     */
    public final void setSelectedDaysText(TextView textView, Medicine medicine){
        Collection<Long> extras = medicine.getExtraIds();
        String daysOfWeek = context.getString(R.string.reception_days_of_week);

        final int[] daysTitleAsResId = new int[]{R.string.weekday_mon, R.string.weekday_tue, R.string.weekday_wed,
                R.string.weekday_thir, R.string.weekday_fri, R.string.weekday_sat, R.string.weekday_san};

        String[] daysTitleAsText = new String[daysTitleAsResId.length];
        for (int i = 0; i < daysTitleAsText.length; i++) {
            daysTitleAsText[i] = context.getString(daysTitleAsResId[i]);
        }

        // An empty id collection yields an empty list in the formatted text.
        String daysOfWeekSelected = "";
        int i = 0;
        int size = extras.size();

        // loop through 7 days of week
        for (int counter = 1; counter <= 7; counter++) {

            // counter goes from 1 to 7 as number represents day of week (1 - Monday), so for array we need to decrease counter by 1
            int currentArrowIndex = counter - 1;
            // loop through selected days
            for (Long day : extras) {
                // i counts matches so far, and the separator is left off the match that makes i
                // equal size. For ids {3, 1}, day 1 gives i = 1 and the Monday name plus ", ",
                // then day 3 gives i = 2 and just the Wednesday name.
                if (day == counter && ++i != size) {
                    daysOfWeekSelected += daysTitleAsText[currentArrowIndex] + ", ";
                }
                else if (day == counter) {
                    daysOfWeekSelected += daysTitleAsText[currentArrowIndex];
                }
            }
        }

        textView.setText(String.format(daysOfWeek, daysOfWeekSelected));
    }
}
