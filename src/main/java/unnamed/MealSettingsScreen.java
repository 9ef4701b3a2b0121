package unnamed;

import java.io.Serializable;

/**
 * The meals of the meal-tied intakes (MealListActivity), opened from the notification settings.
 */
public class MealSettingsScreen implements Screen, Serializable {
}
