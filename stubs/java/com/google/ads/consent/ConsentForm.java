// Stand-in for the legacy Consent SDK (com.google.android.ads.consent): ConsentForm; there is no hosted form, so loading reports an error.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        listener = builder.listener;
    }

    /** Loads the form (the callers' name for load); the listener hears on the main thread that none can be had. */
    public void g() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormError("Consent form is not available"));
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** The callers' name for the personalised-ads option; no form is shown, so it changes nothing. */
        public Builder i() {
            return this;
        }

        /** The callers' name for the non-personalised-ads option; no form is shown, so it changes nothing. */
        public Builder h() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
