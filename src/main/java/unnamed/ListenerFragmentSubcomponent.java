package unnamed;

import unnamed.InjectionTargets.ListenerFragment;

/**
 * The app component's injector for ListenerFragment, with its factory.
 */
public interface ListenerFragmentSubcomponent extends Injector<ListenerFragment> {

    interface Factory extends Injector.Factory<ListenerFragment> {
    }
}
