package unnamed;

import unnamed.InjectionTargets.ManagerFragment;

/**
 * The app component's injector for ManagerFragment, with its factory.
 */
public interface ManagerFragmentSubcomponent extends Injector<ManagerFragment> {

    interface Factory extends Injector.Factory<ManagerFragment> {
    }
}
