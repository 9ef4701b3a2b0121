package unnamed;

import unnamed.InjectionTargets.ModelFragment;

/**
 * The app component's injector for ModelFragment, with its factory.
 */
public interface ModelFragmentSubcomponent extends Injector<ModelFragment> {

    interface Factory extends Injector.Factory<ModelFragment> {
    }
}
