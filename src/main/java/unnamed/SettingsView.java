/*
 * The calls the general settings presenter makes on its view: rows to list, two price texts,
 * closing, and the info, ads and settings dialogs.
 */
package unnamed;

import java.util.List;

public interface SettingsView {

    void showItems(List<ListItem> items);

    void showSubscriptionPrices(String payPerMonth, String payPerThreeMonths);

    void close();

    void showInfo();

    void showDisableAdsDialog();

    void showPersonalizedAdsDialog();

    void showSettingsDialog(String buildVersion, String buildDate);
}
