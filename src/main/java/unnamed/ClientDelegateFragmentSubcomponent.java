package unnamed;

import unnamed.InjectionTargets.ClientDelegateFragment;

/**
 * The app component's injector for ClientDelegateFragment, with its factory.
 */
public interface ClientDelegateFragmentSubcomponent extends Injector<ClientDelegateFragment> {

    interface Factory extends Injector.Factory<ClientDelegateFragment> {
    }
}
