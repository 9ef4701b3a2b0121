package unnamed;

/**
 * The app component's injector for ScheduleSettings, with its factory.
 */
public interface ScheduleSettingsSubcomponent extends Injector<ScheduleSettings> {

    interface Factory extends Injector.Factory<ScheduleSettings> {
    }
}
