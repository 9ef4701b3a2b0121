package unnamed;

/**
 * The app component's injector for ScheduleFragment, with its factory.
 */
public interface ScheduleFragmentSubcomponent extends Injector<ScheduleFragment> {

    interface Factory extends Injector.Factory<ScheduleFragment> {
    }
}
