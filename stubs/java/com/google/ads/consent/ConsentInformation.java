// Stand-in for the legacy Consent SDK (com.google.android.ads.consent): ConsentInformation, the answer kept in the app's preferences.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private static ConsentInformation instance;
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation(context.getApplicationContext());
        return instance;
    }

    /** No location lookup is made here, so there is nothing for a debug geography to override. */
    public void setDebugGeography(DebugGeography geography) {
    }

    /** The stored answer; UNKNOWN until a consent form has been answered. */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("consent_status", status.name()).apply();
    }

    /** With no location lookup, the location is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
