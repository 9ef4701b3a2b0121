package unnamed;

import unnamed.InjectionTargets.TaskFragment;

/**
 * The app component's injector for TaskFragment, with its factory.
 */
public interface TaskFragmentSubcomponent extends Injector<TaskFragment> {

    interface Factory extends Injector.Factory<TaskFragment> {
    }
}
