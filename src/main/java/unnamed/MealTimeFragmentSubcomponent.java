package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app component's injector for MealTimeFragment, with its factory.
 */
public interface MealTimeFragmentSubcomponent extends AndroidInjector<MealTimeFragment> {

    interface Factory extends AndroidInjector.Factory<MealTimeFragment> {
    }
}
