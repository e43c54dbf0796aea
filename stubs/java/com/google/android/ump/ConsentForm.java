// Stand-in for the User Messaging Platform (user-messaging-platform): ConsentForm's dismissal callback.
package com.google.android.ump;

public final class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
