// Stand-in for the legacy Consent SDK (com.google.android.ads.consent): ConsentStatus.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
