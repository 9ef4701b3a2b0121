package unnamed;

import unnamed.InjectionTargets.ViewFragment;

/**
 * The app component's injector for ViewFragment, with its factory.
 */
public interface ViewFragmentSubcomponent extends Injector<ViewFragment> {

    interface Factory extends Injector.Factory<ViewFragment> {
    }
}
