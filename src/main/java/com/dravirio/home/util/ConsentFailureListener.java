package com.dravirio.home.util;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import timber.log.Timber;

/**
 * A failed consent update still resolves the consent state, with what is known.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Context context;
    public final int kind;

    public ConsentFailureListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Timber.g("Consent info update failed: %s", error == null ? null : error.getMessage());
        ConsentManager.onConsentResolved(context);
    }
}
