package unnamed;

import unnamed.InjectionTargets.AdapterFragment;

/**
 * The app component's injector for AdapterFragment, with its factory.
 */
public interface AdapterFragmentSubcomponent extends Injector<AdapterFragment> {

    interface Factory extends Injector.Factory<AdapterFragment> {
    }
}
