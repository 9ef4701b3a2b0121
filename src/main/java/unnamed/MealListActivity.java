package unnamed;

import velbetra.pillstime.R;

/**
 * Shows the meal list (the MealActivity fragment) as a screen of its own, e.g. from the meal row
 * of the notification settings. The meal editor's results reach the fragment through
 * BaseActivity.onActivityResult.
 */
public class MealListActivity extends BaseActivity {

    @Override
    public void initViews() {
        setContentView(R.layout.meal_list_activity);
        if (getSupportFragmentManager().findFragmentById(R.id.mealListContainer) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mealListContainer, new MealActivity()).commit();
        }
    }
}
