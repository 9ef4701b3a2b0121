package unnamed;

import android.content.Context;

import com.google.ads.consent.ConsentStatus;

import velbetra.pillstime.Models.Constants.UserFromEuropeStatus;

public final class AdConsentHelper implements ConsentController {
    public final Context appContext;

    /**
     * Stores the application context, so a passed Activity is not retained.
     */
    public AdConsentHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override public void setNonPersonalizedAds() {
        AdConsentStore.getConsentInformation(appContext).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
    }

    @Override public void setPersonalizedAds() {
        AdConsentStore.getConsentInformation(appContext).setConsentStatus(ConsentStatus.PERSONALIZED);
    }

    @Override public boolean isPersonalized() {
        return (AdConsentStore.getConsentInformation(appContext)).getConsentStatus() == ConsentStatus.PERSONALIZED;
    }

    @Override public boolean isUserInEurope() {
        // Any status other than NO counts as being in Europe.
        return AdConsentStore.getUserFromEuropeStatus() != UserFromEuropeStatus.NO;
    }
}
