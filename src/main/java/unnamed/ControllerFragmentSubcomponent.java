package unnamed;

import unnamed.InjectionTargets.ControllerFragment;

/**
 * The app component's injector for ControllerFragment, with its factory.
 */
public interface ControllerFragmentSubcomponent extends Injector<ControllerFragment> {

    interface Factory extends Injector.Factory<ControllerFragment> {
    }
}
