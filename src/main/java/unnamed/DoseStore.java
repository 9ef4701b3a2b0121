package unnamed;

/**
 * The settings row as the medkit list and the reception editor read it.
 */
public class DoseStore {
    public SettingsDao settingsDao;

    public DoseStore(Database database) {
        settingsDao = new SettingsDao(database);
    }

    public NotificationSettings2 getState() {
        return settingsDao.getSettings();
    }

    public NotificationSettings2 getSettings() {
        return settingsDao.getSettings();
    }
}
