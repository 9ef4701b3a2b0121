package velbetra.pillstime.Models.Constants;

/**
 * Whether the user is in the EU (consent rules); stored by ordinal in Settings.userFromEurope.
 */
public enum UserFromEuropeStatus {
    UNKNOWN, YES, NO
}
