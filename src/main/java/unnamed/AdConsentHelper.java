/*
 * Reads and writes the ad consent status through the consent library's ConsentInformation
 * singleton. Setting personalized or non-personalized ads, reading that choice back and the Europe
 * check all go through this one shared stored state.
 */
package unnamed;

import android.content.Context;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;


public final class AdConsentHelper implements ConsentController {
    public final Context appContext;

    public AdConsentHelper(Context context) {
        // Keeping the application context means the helper never holds on to the caller's context,
        // such as an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override public void setNonPersonalizedAds() {
        ConsentInformation.getInstance(appContext).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
    }

    @Override public void setPersonalizedAds() {
        ConsentInformation.getInstance(appContext).setConsentStatus(ConsentStatus.PERSONALIZED);
    }

    @Override public boolean isPersonalized() {
        return ConsentInformation.getInstance(appContext).getConsentStatus() == ConsentStatus.PERSONALIZED;
    }

    @Override public boolean isUserInEurope() {
        // An unknown location counts as being in Europe.
        return ConsentInformation.getInstance(appContext).isRequestLocationInEeaOrUnknown();
    }
}
