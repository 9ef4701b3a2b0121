package unnamed;

import unnamed.InjectionTargets.ClientFragment;

/**
 * The app component's injector for ClientFragment, with its factory.
 */
public interface ClientFragmentSubcomponent extends Injector<ClientFragment> {

    interface Factory extends Injector.Factory<ClientFragment> {
    }
}
