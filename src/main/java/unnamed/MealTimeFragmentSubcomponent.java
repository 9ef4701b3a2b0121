package unnamed;

/**
 * The app component's injector for MealTimeFragment, with its factory.
 */
public interface MealTimeFragmentSubcomponent extends Injector<MealTimeFragment> {

    interface Factory extends Injector.Factory<MealTimeFragment> {
    }
}
