/*
 * Gives callers one object over settings preferences, a consent controller, a date scheduler and
 * analytics. Most methods pass straight through to one of them. The notifier switches are skipped
 * while the scheduler reports a restriction, and a language change goes to both preferences and
 * analytics.
 */
package unnamed;

public final class SettingsCoordinator {

    public final SettingsPreferences settings;
    public final ConsentController notifier;
    public final DateScheduler restriction;
    public final Analytics analytics;

    public SettingsCoordinator(SettingsPreferences settings, ConsentController notifier, DateScheduler restriction, Analytics analytics) {
        this.settings = settings;
        this.notifier = notifier;
        this.restriction = restriction;
        this.analytics = analytics;
    }

    /**
     * Blocked when restricted or scheduled, but startNotifier and stopNotifier check only
     * isRestricted, so a state that is only scheduled still lets them run.
     */
    public boolean isBlocked() {
        return restriction.isRestricted() || restriction.isScheduled();
    }

    public boolean isNotifierActive() {
        return notifier.isPersonalized();
    }

    public boolean isNotifierEnabled() {
        return notifier.isUserInEurope();
    }

    public void startNotifier() {
        if (restriction.isRestricted()) {
            return;
        }
        notifier.setNonPersonalizedAds();
    }

    public void stopNotifier() {
        if (restriction.isRestricted()) {
            return;
        }
        notifier.setPersonalizedAds();
    }

    public boolean isAutorunAllowed() {
        return settings.isAutorunAllowed();
    }

    public boolean isSleepModeEnabled() {
        return settings.isSleepModeEnabled();
    }

    public void disableAutorun() {
        settings.disableAutorun();
    }

    public void disableSleepMode() {
        settings.disableSleepMode();
    }

    public void enableAutorun() {
        settings.enableAutorun();
    }

    public void enableSleepMode() {
        settings.enableSleepMode();
    }

    /**
     * Preferences are written first and analytics second; if the first call throws, analytics is
     * never told.
     */
    public void setLanguage(final String language) {
        settings.setLanguage(language);
        analytics.setLanguage(language);
    }
}
