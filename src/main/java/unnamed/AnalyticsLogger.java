/*
 * Logs three fixed analytics events with no parameters: a click on the cat banner, a click on the
 * plain banner, and a positive answer to the rating prompt.
 */
package unnamed;

import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Analytics events of the banners and the rating prompt.
 */
public final class AnalyticsLogger {
    public static void logCatBannerClick() {
        PillsTimeApp.getAnalytics().logEvent("click_cat_banner", null);
    }

    public static void logBannerClick() {
        PillsTimeApp.getAnalytics().logEvent("click_banner", null);
    }

    public static void logPositiveRating() {
        PillsTimeApp.getAnalytics().logEvent("positive_rating", null);
    }
}
