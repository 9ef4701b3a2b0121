/*
 * Runs the meal-time and intake-frequency step of the medicine editor. initDbHelper creates five
 * data objects on one Database, and initViews styles the screen for the creation or editing flow
 * before passing them to an IntakeSectionController. That controller keeps its state in the
 * fragment arguments: saveState writes it there, and the lifecycle methods reload the medicine and
 * restore it. Meal changes coming back from the meal editor either reload the full meal list or
 * refresh one meal.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

public final class MealTimeFragment extends BaseFragment {

    /**
     * Stays null until initViews runs, which is why the lifecycle methods check it before use.
     */
    public IntakeSectionController frequencyEditor;
    public SettingsDao mealTimeValidator;
    public MedicineIntakeDao frequencyFormatter;
    public MealDao mealRepository;
    public MedicineRepository mealTimeMapper;
    public IntakeRecordDao mealTimeStore;

    @Override
    public void initDbHelper(Database appComponent) {
        // All five objects share the same Database and reach the controller only through
        // initViews, so they must be built first.
        mealTimeValidator = new SettingsDao(appComponent);
        frequencyFormatter = new MedicineIntakeDao(appComponent);
        mealRepository = new MealDao(appComponent);
        mealTimeMapper = new MedicineRepository(appComponent);
        mealTimeStore = new IntakeRecordDao(appComponent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the arguments without a null check, so the fragment must have been created with
        // them; the medicine id is copied so the saved state carries it.
        outState.putLong("medicineIdKey", getArguments().getLong("medicineIdKey"));
        // The controller writes its state into the arguments bundle, which restoreState reads back
        // in onCreate, onActivityCreated and onResume.
        if (frequencyEditor != null)
            frequencyEditor.saveState(getArguments());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only on recreation with saved state, and only if this instance already has a
        // controller.
        if (frequencyEditor != null && savedInstanceState != null) {
            frequencyEditor.restoreState(getArguments());
        }

    }

    @Override
    public void onDataLoaded(Bundle savedInstanceState) {
        super.onDataLoaded(savedInstanceState);
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.hasty_medicine_editor_meal_time_frequency;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Defaults to false when the flag is absent, which selects the editing layout below.
        boolean creatingNew = args.getBoolean("isMedicineMaster", false);
        if (creatingNew) {
            // In the creation flow the ready button turns into a primary-coloured Next button, and
            // the back button pops the fragment back stack.
            TextView rButton = getView().findViewById(R.id.readyButton);
            rButton.setBackgroundResource(R.drawable.hasty_medicine_editor_ready_button_background);
            rButton.setText(R.string.next);
            ColorUtils.getColor(getActivity(), R.color.colorPrimaryDark);
            rButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.colorPrimaryDark));
            getView().findViewById(R.id.button_back4).setOnClickListener((View v) -> getParentFragmentManager().popBackStack());
        } else {
            // When editing an existing medicine, the step label, completion line and back button
            // are hidden.
            getView().findViewById(R.id.textView9).setVisibility(View.GONE);
            getView().findViewById(R.id.completionLine).setVisibility(View.GONE);
            getView().findViewById(R.id.button_back4).setVisibility(View.GONE);
        }

        // Receives all five data objects plus the flow flag, and replaces any controller built
        // earlier.
        frequencyEditor = new IntakeSectionController(this, mealTimeMapper,
                mealRepository, frequencyFormatter, mealTimeStore,
                mealTimeValidator, creatingNew,
                false);

    }

    @Override
    public void onViewStateRestored(Bundle outState) {
        super.onViewStateRestored(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (frequencyEditor != null && savedInstanceState != null) {
            frequencyEditor.restoreState(getArguments());
        }
    }

    @Override
    public void onResultReceived(int requestCode, int resultCode, Intent data) {
        super.onResultReceived(requestCode, resultCode, data);
        // Only request code 191 is handled; data must be non-null here because its extras are read
        // at once.
        switch (requestCode) {
            case 191:
                MealEditorActivity.MealChange mealChange = MealEditorActivity.MealChange.fromBundle(data.getExtras());
                int changeFlag = mealChange.getChangeFlag();
                // Flags 4 and 3 end the handling with no reload.
                if (changeFlag == 4)
                    break;
                if (changeFlag == 3)
                    break;
                long mealId = mealChange.getMealId();
                // Flags 1 (deleted) and 5 (created) reload the full meal list; any other flag
                // refreshes only the meal with mealId.
                if (changeFlag == 1 || changeFlag == 5) {
                    List<IntakeSchedule> schedules = mealRepository.getMeals();
                    frequencyEditor.setMeals(schedules);
                } else {
                    // Looks up the changed meal by id and hands it to the intake DAO, not to the
                    // controller.
                    IntakeSchedule schedule = mealRepository.getMeal(mealId);
                    frequencyFormatter.updateForMeal(schedule);
                }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every onResume call reloads the medicine from the arguments and reapplies its saved state.
        if (getArguments() != null && frequencyEditor != null) {
            frequencyEditor.loadMedicine(getArguments().getLong("medicineIdKey"));
            frequencyEditor.restoreState(getArguments());
        }
        // Defaults to true when the host is another activity, so the screen event is logged only
        // when an ActivityMedicineEditor reports that it is not editing.
        boolean editing = true;
        if (getActivity() instanceof ActivityMedicineEditor) {
            editing = ((ActivityMedicineEditor) getActivity()).getEditing();
        }
        if (!editing) {
            PillsTimeApp.getAnalytics().logEvent("meal_time_screen", null);
        }
    }
}
