/*
 * Marker view interface for the meal screen, adding nothing to BaseView.
 */
package unnamed;

public interface MealContractView extends BaseView {
}
