package unnamed;

import unnamed.InjectionTargets.ReminderFragment;

/**
 * The app component's injector for ReminderFragment, with its factory.
 */
public interface ReminderFragmentSubcomponent extends Injector<ReminderFragment> {

    interface Factory extends Injector.Factory<ReminderFragment> {
    }
}
