package consent;

import android.app.Activity;
import android.content.Context;

import com.dravirio.home.util.ConsentManager;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * After the consent update, shows the consent form if one is required, then resolves the
 * consent state.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentInformation consentInformation;
    public final Activity activity;
    public final int kind;
    public final Context context;

    public ConsentUpdateListener(ConsentInformation consentInformation, Activity activity, int kind, Context context) {
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public void onConsentFormDismissed(FormError error) {
                ConsentManager.onConsentResolved(context);
            }
        });
    }
}
