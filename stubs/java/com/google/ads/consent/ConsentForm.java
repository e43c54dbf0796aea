// Stand-in for the legacy Consent SDK (com.google.android.ads.consent): ConsentForm; a plain dialog stands in for the hosted form, and the answer is stored as the SDK does.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private final ArrayList<ConsentStatus> options = new ArrayList<>();

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        if (builder.personalized) options.add(ConsentStatus.PERSONALIZED);
        if (builder.nonPersonalized) options.add(ConsentStatus.NON_PERSONALIZED);
    }

    /** Loads and shows the form (the callers' name for load); the chosen answer is stored and reported. */
    public void g() {
        if (listener != null) listener.onConsentFormLoaded();
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.get(i) == ConsentStatus.PERSONALIZED ? "Yes, show relevant ads" : "No, show ads that are less relevant";
        }
        new AlertDialog.Builder(context)
                .setTitle("Can we use your data to tailor ads for you?")
                .setItems(labels, (dialog, which) -> {
                    ConsentStatus status = options.get(which);
                    ConsentInformation.getInstance(context).setConsentStatus(status);
                    if (listener != null) listener.onConsentFormClosed(status, false);
                })
                .show();
        if (listener != null) listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;

        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** The callers' name for withPersonalizedAdsOption. */
        public Builder i() {
            personalized = true;
            return this;
        }

        /** The callers' name for withNonPersonalizedAdsOption. */
        public Builder h() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
