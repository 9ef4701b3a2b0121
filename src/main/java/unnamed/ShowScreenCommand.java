/*
 * A navigation command that carries one screen and one ScreenPresenter. Each execute overload
 * hands both, along with its other argument, to the collaborator it receives: an ActivityResolver,
 * a ScreenRegistry or a ScreenNavigator.
 */
package unnamed;

import me.aartikov.alligator.exceptions.ActivityResolvingException;
import me.aartikov.alligator.exceptions.ScreenRegistrationException;

public class ShowScreenCommand extends NavigationCommand {

	public Screen screen;
	public ScreenPresenter container;
	
	public ShowScreenCommand(Screen screen, ScreenPresenter container) {
		// The command is keyed by the screen's runtime class, so a null screen fails here with a
		// NullPointerException.
		super(screen.getClass());
		this.screen = screen;
		this.container = container;
	}

	@Override
	public void execute(ActivityNavigator startNavigator, ActivityResolver activityResolver)
			throws ActivityResolvingException
	{
		activityResolver.showScreen(screen, startNavigator, container);
	}

	@Override
	public void execute(RegistrationTarget registrationTarget, ScreenRegistry screenRegistry)
			throws ScreenRegistrationException
	{
		screenRegistry.registerScreen(screen, registrationTarget, container);
		
	}

	@Override
	public void execute(ScreenConverter converter,
			ScreenNavigator screenNavigator)
	{
		screenNavigator.showScreen(screen, converter, container);
		
	}

}
