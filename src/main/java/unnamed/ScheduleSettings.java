package unnamed;

/**
 * A fragment class the app component injects with the purchase status and the navigation
 * (ScheduleSettingsInjector); no fragment of the app is one (the code does not show which fragment
 * it was).
 */
public abstract class ScheduleSettings extends BaseFragment {

    public DateScheduler primaryScheduler;
    public SecondaryScheduler secondaryScheduler;
}
