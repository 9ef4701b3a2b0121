package unnamed;

import unnamed.InjectionTargets.AlarmFragment;

/**
 * The app component's injector for AlarmFragment, with its factory.
 */
public interface AlarmFragmentSubcomponent extends Injector<AlarmFragment> {

    interface Factory extends Injector.Factory<AlarmFragment> {
    }
}
