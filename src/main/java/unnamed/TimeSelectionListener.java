package unnamed;

/**
 * Receives the id chosen in a list (a meal in MealListAdapter, a doctor in the doctor picker).
 */
public interface TimeSelectionListener {
    void onSelected(long id);
}
