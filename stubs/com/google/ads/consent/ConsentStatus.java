package com.google.ads.consent;

/** Stand-in for the ads consent library (not served here): the user's consent to ad personalisation. */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
