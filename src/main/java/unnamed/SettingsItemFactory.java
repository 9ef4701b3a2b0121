/*
 * Turns the general settings State into the ordered rows SettingsAdapter draws, as a new list on
 * each call. Three flags decide whether rows appear, two more give the switch rows their checked
 * state, and the personalized ads row carries its own flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.presentation.settings.general_settings.presenter.State;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AutorunItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.CrossConversionItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.LanguageItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.NotificationItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.PersonalizedAdsItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.PrivacyPolicyItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.ReportItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.SleepModeItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.SubscriptionInfoItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.SubscriptionItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.TermsOfUserItem;

/**
 * The rows of the general settings tab, as the state flags decide: the subscription offer only
 * without a subscription, the ad rows only while ads are shown, the consent row only where consent
 * is asked.
 */
public class SettingsItemFactory {

    /**
     * The order here is the order shown. Worked counts: no subscription, ads visible and consent
     * required give all 13 rows, while a subscription with ads hidden gives 10, and the consent
     * flag then has no effect.
     */
    public List<ListItem> createItems(State state) {
        List<ListItem> items = new ArrayList<>();
        // The subscription offer row leads the list only when hasSubscription is false; the info
        // row follows in both cases.
        if (!state.hasSubscription) {
            items.add(new SubscriptionItem());
        }
        items.add(new SubscriptionInfoItem());
        items.add(new NotificationItem());
        items.add(new LanguageItem());
        // The switch rows copy the current flags, so the list has to be rebuilt to show a changed
        // setting.
        items.add(new AutorunItem(state.isAutorunEnabled));
        items.add(new SleepModeItem(state.isSleepModeEnabled));
        if (state.isAdsVisible) {
            items.add(new DisablingAdsForOneDayItem());
            // Nested inside the ads check, so the consent row never appears with ads hidden, even
            // when consent is required.
            if (state.isInformedConsentRequired) {
                items.add(new PersonalizedAdsItem(state.isPersonalizedAdsEnabled));
            }
        }
        items.add(new ReportItem());
        items.add(new AppRatingItem());
        items.add(new CrossConversionItem());
        items.add(new TermsOfUserItem());
        items.add(new PrivacyPolicyItem());
        return items;
    }
}
