/*
 * Drives a fragment back stack for screens. Each operation resolves the screen classes before and
 * after the change, builds a TransitionCommand, applies it to the stack and then reports the
 * transition to the Navigator. registerScreen replaces the whole stack with one new fragment,
 * registerScreenStrict pushes one, and registerFlow pops the top one and passes the given result
 * on through the ScreenTransitionHandler. isFlow only decides which DestinationType is sent to the
 * factory and the listener.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

import me.aartikov.alligator.DestinationType;
import me.aartikov.alligator.TransitionType;
import me.aartikov.alligator.exceptions.ScreenRegistrationException;

public class FragmentRouter implements Router {

  public Navigator eventListener;
  public FragmentStack stack;
  public TransitionFactory transitionFactory;
  public ScreenTransitionHandler transitionHandler;
  public ScreenClassResolver screenResolver;
  public ControllerRegistry transitionResultListener;
  public boolean isFlow;

  public FragmentRouter(
    boolean isFlow,
    FragmentManager fragmentManager,
    int containerId,
    ScreenClassResolver screenResolver,
    Navigator eventListener,
    ControllerRegistry transitionResultListener,
    TransitionFactory transitionFactory
  ) {
    this.isFlow = isFlow;
    // The router creates and owns its stack and transition handler, while the resolver, listeners
    // and factory come from the caller.
    this.stack = new FragmentStack(fragmentManager, containerId);
    this.screenResolver = screenResolver;
    this.transitionHandler = new ScreenTransitionHandler(this.screenResolver);
    this.eventListener = eventListener;
    this.transitionResultListener = transitionResultListener;
    this.transitionFactory = transitionFactory;
  }

  @Override
  public void registerScreen(Screen screen, ScreenFragmentFactory factory, ScreenPresenter presenter) {
    Fragment fragment = factory.createFragment(screen);

    Fragment currentFragment = stack.getCurrentFragment();
    // An empty stack gives a null current class, and createTransition then falls back to
    // TransitionCommand.DEFAULT.
    Class<? extends Screen> currentScreenClass = (currentFragment == null) ? null : screenResolver.getScreenClass(currentFragment);

    Class<? extends Screen> screenClass = screen.getClass();

    TransitionCommand transitionCommand = createTransition(TransitionType.RESET, currentScreenClass, screenClass, presenter);

    // The stack is changed before the listener hears of the transition, so a listener that reads
    // the stack sees the new state.
    stack.reset(fragment, transitionCommand);
    notifyTransition(TransitionType.RESET, currentScreenClass, screenClass);
  }

  @Override
  public void registerScreenStrict(Screen screen, ScreenFragmentFactory factory, ScreenPresenter presenter) throws ScreenRegistrationException {
    Fragment currentFragment = stack.getCurrentFragment();
    Class<? extends Screen> currentScreenClass = (currentFragment == null) ? null : screenResolver.getScreenClass(currentFragment);

    Class<? extends Screen> screenClass = screen.getClass();
    // The factory runs before the dialog check, so it is still called when the exception is
    // thrown.
    Fragment fragment = factory.createFragment(screen);

    // Dialog fragments are rejected here only; registerScreen does no such check.
    if (fragment instanceof DialogScreenFragment) {
      throw new ScreenRegistrationException("DialogFragment is used as usual Fragment.");
    }

    TransitionCommand transitionCommand = createTransition(TransitionType.FORWARD, currentScreenClass, screenClass, presenter);

    stack.push(fragment, transitionCommand);
    notifyTransition(TransitionType.FORWARD, currentScreenClass, screenClass);
  }

  @Override
  public boolean isStarted() {
    // True only with at least two fragments, which is what registerFlow needs to read the entry
    // below the top.
    return stack.getFragmentCount() > 1;
  }

  @Override
  public void registerFlow(PresenterEvent result, ScreenPresenter presenter) {
    // Precondition: at least two fragments are on the stack, otherwise the index size - 2 is out
    // of range and get throws.
    List<Fragment> fragmentList = stack.getFragments();
    Fragment currentFlowFragment = fragmentList.get(fragmentList.size() - 1);
    Fragment previousFlowFragment = fragmentList.get(fragmentList.size() - 2);

    Class<? extends Screen> fromScreenType = screenResolver.getScreenClass(currentFlowFragment);
    Class<? extends Screen> toScreenType = screenResolver.getScreenClass(previousFlowFragment);

    TransitionCommand transitionCommand = createTransition(TransitionType.BACK, fromScreenType, toScreenType, presenter);

    stack.pop(transitionCommand);
    notifyTransition(TransitionType.BACK, fromScreenType, toScreenType);
    // The result is handled after the pop, for the fragment that was just removed.
    transitionHandler.handleResult(currentFlowFragment, result, transitionResultListener);
  }

  public final TransitionCommand createTransition(
    TransitionType transitionType,
    Class<? extends Screen> currentScreenClass,
    Class<? extends Screen> screenClass,
    ScreenPresenter presenter
  ) {
    // If either side is unknown, the factory is skipped and the default command is used.
    if ((currentScreenClass == null) || (screenClass == null)) {
      return TransitionCommand.DEFAULT;
    }

    DestinationType fragmentType = isFlow ? DestinationType.FLOW_FRAGMENT : DestinationType.FRAGMENT;

    return transitionFactory.create(transitionType, fragmentType, currentScreenClass, screenClass, presenter);
  }

  public final void notifyTransition(
    TransitionType transitionType,
    Class<? extends Screen> currentScreenClass,
    Class<? extends Screen> screenClass
  ) {
    DestinationType fragmentType = isFlow ? DestinationType.FLOW_FRAGMENT : DestinationType.FRAGMENT;
    eventListener.navigateTo(transitionType, fragmentType, currentScreenClass, screenClass);
  }
}
