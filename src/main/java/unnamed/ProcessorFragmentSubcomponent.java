package unnamed;

import unnamed.InjectionTargets.ProcessorFragment;

/**
 * The app component's injector for ProcessorFragment, with its factory.
 */
public interface ProcessorFragmentSubcomponent extends Injector<ProcessorFragment> {

    interface Factory extends Injector.Factory<ProcessorFragment> {
    }
}
