/*
 * Holds the settings screen's flags that the presenter copies from settings and billing, plus the
 * item list built from them; items is transient and is not written by the Parcelable wrapper.
 */
package velbetra.pillstime.presentation.settings.general_settings.presenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItem;

public class State {

    public boolean hasSubscription;
    public boolean isAdsVisible;
    public boolean isAutorunEnabled;
    public boolean isInformedConsentRequired;
    public boolean isPersonalizedAdsEnabled;
    public boolean isPrivacyPolicyVisible;
    public boolean isSleepModeEnabled;
    public boolean wasPersonalizedAdsEnabled;
    public transient List<ListItem> items = new ArrayList<>();

}
