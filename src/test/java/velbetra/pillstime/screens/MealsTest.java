package velbetra.pillstime.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FastAddFragment;
import unnamed.MealListActivity;
import unnamed.MealTimeFragment;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;

/**
 * Meal list and editor: meals made through the editor show in time order; an edit and a delete
 * show at once, through the editor's result codes.
 */
@RunWith(RobolectricTestRunner.class)
public class MealsTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> rows(MealListActivity list) {
        RecyclerView view = list.findViewById(R.id.mealRecyclerView);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 3000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            names.add(((TextView) view.getChildAt(i).findViewById(R.id.mealNameTextView)).getText().toString());
        }
        return names;
    }

    /** Runs the editor the list started and hands its result back to the list. */
    static void edit(MealListActivity list, String name, int hour, boolean delete) {
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(191, started.requestCode);
        ActivityController<MealEditorActivity> controller = Robolectric.buildActivity(MealEditorActivity.class, started.intent).setup();
        MealEditorActivity editor = controller.get();
        if (delete) {
            editor.findViewById(R.id.deleteMeal).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.bottom_dialog_button_cancel).performClick();
        } else {
            if (name != null) ((EditText) editor.findViewById(R.id.mealNameEditText)).setText(name);
            TimePicker picker = editor.findViewById(R.id.timePicker);
            picker.setHour(hour);
            picker.setMinute(0);
            if (editor.findViewById(R.id.readyButton).getVisibility() == android.view.View.VISIBLE) {
                editor.findViewById(R.id.readyButton).performClick();
            } else {
                editor.onBackPressed();
            }
        }
        assertTrue(editor.isFinishing());
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    @Test
    public void mealsMadeInTheEditorShowInTimeOrderAndEditsShowAtOnce() {
        MealListActivity list = Robolectric.buildActivity(MealListActivity.class).setup().get();
        idle();
        String[] names = {"Dinner", "Breakfast", "Lunch"};
        int[] hours = {19, 8, 13};
        for (int i = 0; i < 3; i++) {
            list.findViewById(R.id.createMeal).performClick();
            edit(list, names[i], hours[i], false);
        }
        assertEquals(List.of("Breakfast", "Lunch", "Dinner"), rows(list));

        // Editing lunch to 6:00 moves it to the top; the name change shows too.
        RecyclerView view = list.findViewById(R.id.mealRecyclerView);
        view.getChildAt(1).performClick();
        edit(list, "Early lunch", 6, false);
        assertEquals(List.of("Early lunch", "Breakfast", "Dinner"), rows(list));

        // Deleting breakfast removes its row.
        view.getChildAt(1).performClick();
        edit(list, null, 0, true);
        assertEquals(List.of("Early lunch", "Dinner"), rows(list));
    }

    @Test
    public void newMealShowsUpInTheMealStepOfTheMedicineEditorAtOnce() {
        ActivityMedicineEditor activity = Robolectric.buildActivity(ActivityMedicineEditor.class).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.medicineNameEditText)).setText("Enzyme");
        activity.findViewById(R.id.button_next).performClick();
        idle();
        ((FastAddFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)).presenter.frequencyOptionView.performClick();
        idle();
        activity.findViewById(R.id.mealSchemeTextView).performClick();
        idle();
        MealTimeFragment step = (MealTimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        int before = step.frequencyEditor.adapter.getMeals().size();

        step.getView().findViewById(R.id.createMealButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        MealEditorActivity editor = Robolectric.buildActivity(MealEditorActivity.class, started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.mealNameEditText)).setText("Snack");
        editor.findViewById(R.id.readyButton).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        assertEquals(before + 1, step.frequencyEditor.adapter.getMeals().size());
    }
}
