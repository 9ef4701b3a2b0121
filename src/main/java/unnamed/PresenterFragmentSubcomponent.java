package unnamed;

import unnamed.InjectionTargets.PresenterFragment;

/**
 * The app component's injector for PresenterFragment, with its factory.
 */
public interface PresenterFragmentSubcomponent extends Injector<PresenterFragment> {

    interface Factory extends Injector.Factory<PresenterFragment> {
    }
}
