/*
 * Each static method assigns one dependency straight into a MainActivity field: the
 * PanelController to router, the SecondaryScheduler to mainRouter and the DateScheduler to
 * purchaseManager.
 */
package unnamed;

import velbetra.pillstime._logic.Activities.MainActivity;

public final class MainActivityMembersInjector implements TypedMarker<MainActivity> {
  public static void injectRepository(MainActivity instance,
      PanelController dependency) {
    instance.router = dependency;
  }

  public static void injectSchedulerBridge(MainActivity instance,
      SecondaryScheduler dependency) {
    instance.mainRouter = dependency;
  }

  public static void injectTaskRunner(MainActivity instance,
      DateScheduler dependency) {
    instance.purchaseManager = dependency;
  }
}
