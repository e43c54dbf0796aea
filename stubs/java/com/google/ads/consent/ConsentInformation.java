// Stand-in for the legacy Consent SDK (com.google.android.ads.consent): ConsentInformation.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }

    /** No location lookup is made here, so there is nothing for a debug geography to override. */
    public void setDebugGeography(DebugGeography geography) {
    }

    /** No consent form has been answered here. */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }

    /** With no location lookup, the location is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
