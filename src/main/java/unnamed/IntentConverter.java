package unnamed;

import me.aartikov.alligator.IntentFactory;

/**
 * Builds the intent of a screen that an activity shows (the navigation library's IntentFactory).
 */
public abstract class IntentConverter<S extends Screen> implements IntentFactory<S> {
}
