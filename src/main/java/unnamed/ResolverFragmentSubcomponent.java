package unnamed;

import unnamed.InjectionTargets.ResolverFragment;

/**
 * The app component's injector for ResolverFragment, with its factory.
 */
public interface ResolverFragmentSubcomponent extends Injector<ResolverFragment> {

    interface Factory extends Injector.Factory<ResolverFragment> {
    }
}
