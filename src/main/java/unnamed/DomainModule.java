/*
 * Builds the ConsentController as an AdConsentHelper over the given context.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the ad consent.
 */
public class DomainModule {

    public ConsentController provideLogger(Context context) {
        return new AdConsentHelper(context);
    }
}
