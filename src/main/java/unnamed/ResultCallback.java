/*
 * Binds Injector and its nested Factory type to MealActivity, adding no members.
 */
package unnamed;

public interface ResultCallback extends Injector<MealActivity> {

    public interface ResultCallbackListener extends Injector.Factory<MealActivity> {
    }
}
