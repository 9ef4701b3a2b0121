package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedOwner extends ComponentOwner {
    /**
     * Returns the dispatcher that back-press callbacks are registered with.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
