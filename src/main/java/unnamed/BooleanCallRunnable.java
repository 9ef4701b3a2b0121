/*
 * Deferred task that, when run, calls setBackupEnabled with the captured flag on the settings
 * object that SettingsController.getSettings returns for the captured controller.
 */
package unnamed;

public final class BooleanCallRunnable implements Runnable {
    @Override
    public final void run() {
        SettingsController.getSettings(this.mySettingsController).setBackupEnabled(this.flag);
    }

    public BooleanCallRunnable(SettingsController settingsController, boolean flag) {
        super();
        this.mySettingsController = settingsController;
        this.flag = flag;
    }

    public final SettingsController mySettingsController;
    public final boolean flag;
}
