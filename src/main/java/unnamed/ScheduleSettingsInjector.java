/*
 * Static setters that store the primary and secondary schedulers straight into a ScheduleSettings
 * instance's fields, one field per method, with no checks.
 */
package unnamed;

public final class ScheduleSettingsInjector implements TypedMarker<ScheduleSettings> {
  public static void injectPrimaryDate(ScheduleSettings instance, DateScheduler primaryScheduler) {
    instance.primaryScheduler = primaryScheduler;
  }

  public static void injectSecondaryDate(ScheduleSettings instance,
      SecondaryScheduler secondaryScheduler) {
    instance.secondaryScheduler = secondaryScheduler;
  }
}
