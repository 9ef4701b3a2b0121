/*
 * Seeds two daily medicines whose intakes today are at 01:00 and 23:00, then starts the app. It
 * opens today's day result screen from the intent the navigator queued, ticks the first row and
 * presses the button. It then reads both intake records back from the database and checks their
 * statuses and the taken counter.
 */
package velbetra.pillstime.timetable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppNavigator;
import unnamed.IntakeRecord;
import unnamed.IntakeRecordDao;
import unnamed.MedicineResultItemView;
import velbetra.pillstime.Models.Constants.WhichDayResult;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.DayResult.DayResultActivity;

@RunWith(RobolectricTestRunner.class)
public class DayResultTest {
    @Test
    public void tickedIntakesAreSavedAndCounted() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        TimetableData.medicine("Aspirin", 1, today, today.plusDays(1), 1);
        TimetableData.medicine("Vitamin", 1, today, today.plusDays(1), 23);
        MainActivity main = TimetableTest.startApp();

        AppNavigator.startDayResult(main, WhichDayResult.TODAY);
        // Robolectric only records started activities, so the queued intent is taken and the
        // result screen is built from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        DayResultActivity result = Robolectric.buildActivity(DayResultActivity.class, intent).setup().get();

        android.widget.LinearLayout rows = result.findViewById(R.id.list);
        // One row per intake of today: the 01:00 one and the 23:00 one.
        assertEquals(2, rows.getChildCount());
        MedicineResultItemView aspirin = (MedicineResultItemView) rows.getChildAt(0);
        aspirin.performClick();
        result.findViewById(R.id.button).performClick();

        // A fresh DAO over the app database sees what the button press saved.
        IntakeRecordDao intakes = new IntakeRecordDao(TimetableData.database());
        IntakeRecord taken = intakes.getIntakeById(aspirin.getIntakeId());
        IntakeRecord untouched = intakes.getIntakeById(((MedicineResultItemView) rows.getChildAt(1)).getIntakeId());
        // Confirmed after its time (01:00), so taken late.
        assertEquals(taken.getIntakeTime() < DateTime.now().getMillis() ? 4 : 3, taken.getStatus());
        assertEquals(1, untouched.getStatus());
        // One of the two rows was ticked, which gives 1/2.
        assertEquals("1/2", ((TextView) result.findViewById(R.id.meds_taken)).getText().toString());
    }
}
