package unnamed;

import unnamed.InjectionTargets.FeatureFragment;

/**
 * The app component's injector for FeatureFragment, with its factory.
 */
public interface FeatureFragmentSubcomponent extends Injector<FeatureFragment> {

    interface Factory extends Injector.Factory<FeatureFragment> {
    }
}
