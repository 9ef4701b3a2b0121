/*
 * A SettingsView whose every method ignores its arguments and returns at once.
 */
package unnamed;

import java.util.List;

/**
 * The general settings view while no fragment shows it: does nothing.
 */
public class SettingsViewState implements SettingsView {

    /**
     * Rows passed here are not kept, so a view attached later has to be given them again.
     */
    @Override
    public void showItems(List<ListItem> items) {
    }

    @Override
    public void showSubscriptionPrices(String payPerMonth, String payPerThreeMonths) {
    }

    @Override
    public void close() {
    }

    @Override
    public void showInfo() {
    }

    @Override
    public void showDisableAdsDialog() {
    }

    @Override
    public void showPersonalizedAdsDialog() {
    }

    @Override
    public void showSettingsDialog(String buildVersion, String buildDate) {
    }
}
