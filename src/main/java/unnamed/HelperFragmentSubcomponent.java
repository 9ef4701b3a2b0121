package unnamed;

import unnamed.InjectionTargets.HelperFragment;

/**
 * The app component's injector for HelperFragment, with its factory.
 */
public interface HelperFragmentSubcomponent extends Injector<HelperFragment> {

    interface Factory extends Injector.Factory<HelperFragment> {
    }
}
