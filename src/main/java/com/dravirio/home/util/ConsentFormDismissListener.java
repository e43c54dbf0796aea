package com.dravirio.home.util;

import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Once the UMP consent form is dismissed (or was not needed), resolves the consent state.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInformation;
    public final Context context;

    public ConsentFormDismissListener(ConsentInformation consentInformation, Context context) {
        this.consentInformation = consentInformation;
        this.context = context;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        ConsentManager.onConsentResolved(context);
    }
}
