/*
 * Fragment screen for the meal list: it creates its DAOs from the database helper, sets up the
 * host toolbar and builds a MealListController over mealDao and tiedMealDao. When the meal editor
 * returns a result, it refreshes the list and, for some change kinds, re-times the intakes tied to
 * the edited meal.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;

public class MealActivity extends BaseFragment {
    public MealListController presenter;
    public MedicineIntakeDao intakeDao;
    public MealDao mealDao;
    public SettingsDao tiedMealDao;

    @Override
    public int provideLayoutResId() {
        return R.layout.meal_activity;
    }

    @Override
    public void initDbHelper(Database instance) {
        // These DAOs must exist before initViews, since the controller built there takes mealDao
        // and tiedMealDao.
        intakeDao = new MedicineIntakeDao(instance);
        mealDao = new MealDao(instance);
        tiedMealDao = new SettingsDao(instance);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The host must be a HostActivity, else the cast throws ClassCastException.
        HostActivity hostActivity = (HostActivity) getActivity();
        Toolbar initialToolbar = hostActivity.findViewById(R.id.toolbar);
        ToolbarHelper.setupToolbar(hostActivity, initialToolbar);
        presenter = new MealListController(getActivity(), mealDao, tiedMealDao);
    }

    @Override
    public void onResultReceived(int requestCode, int resultCode, Intent data) {
        super.onResultReceived(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // only results of the meal editor are handled
        if (requestCode != 191) {
            return;
        }
        final MealEditorActivity.MealChange change =
                MealEditorActivity.MealChange.fromBundle(data.getExtras());
        final int changeFlag = change.getChangeFlag();
        // Change flags 4 and 3 end here with no refresh; flag 1 refreshes the list only; any other
        // flag also reloads the meal by id and moves its tied intakes.
        if (changeFlag == 4) {
            return;
        }
        if (changeFlag == 3) {
            return;
        }
        presenter.refresh();
        if (changeFlag == 1) {
            return;
        }
        long mealId = change.getMealId();
        IntakeSchedule schedule = mealDao.getMeal(mealId);
        intakeDao.updateForMeal(schedule);
    }
}
