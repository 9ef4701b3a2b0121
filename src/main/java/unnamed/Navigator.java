package unnamed;

import me.aartikov.alligator.DestinationType;
import me.aartikov.alligator.TransitionType;

/**
 * Moves from one screen class to another with the given transition and destination types.
 */
public interface Navigator {

    /**
     * Receives the transition type, the destination type and the source and target screen classes.
     */
    void navigateTo(TransitionType transitionType,
                    DestinationType destinationType,
                    Class<? extends Screen> source,
                    Class<? extends Screen> target);
}
