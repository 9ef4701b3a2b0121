/*
 * Contract for registering screens and flows with presenters, plus a started check;
 * registerScreenStrict declares ScreenRegistrationException as a checked failure, which
 * registerScreen does not.
 */
package unnamed;

import me.aartikov.alligator.exceptions.ScreenRegistrationException;

public interface ScreenRegistrar {
    boolean isStarted();

    void registerFlow(final PresenterEvent event, final ScreenPresenter presenter);

    void registerScreen(final Screen screen, final ScreenOptions options, final ScreenPresenter presenter);

    void registerScreenStrict(final Screen screen, final ScreenOptions options, final ScreenPresenter presenter) throws ScreenRegistrationException;
}
