package unnamed;

import unnamed.InjectionTargets.ModalFragment;

/**
 * The app component's injector for ModalFragment, with its factory.
 */
public interface ModalFragmentSubcomponent extends Injector<ModalFragment> {

    interface Factory extends Injector.Factory<ModalFragment> {
    }
}
