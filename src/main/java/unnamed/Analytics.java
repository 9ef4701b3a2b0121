package unnamed;

import velbetra.pillstime._logic.PillsTimeApp;

/**
 * User properties the settings report to analytics.
 */
public class Analytics {

    public void setLanguage(String language) {
        PillsTimeApp.getAnalytics().setUserProperty("language", language);
    }
}
