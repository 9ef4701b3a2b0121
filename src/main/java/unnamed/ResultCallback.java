package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector for MealActivity, with a nested factory of the same target type.
 */
public interface ResultCallback extends AndroidInjector<MealActivity> {

    public interface ResultCallbackListener extends AndroidInjector.Factory<MealActivity> {
    }
}
