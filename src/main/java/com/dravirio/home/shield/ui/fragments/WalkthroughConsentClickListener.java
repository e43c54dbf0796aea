/*
 * Handles the accept and decline buttons of the antivirus walkthrough consent dialog with one
 * listener class, chosen by index. Accepting logs an event and opens a data safety consent dialog
 * as a child, which carries the same placement and reports back to this dialog. Declining logs an
 * event, calls `onDeclined` and then closes the dialog.
 */
package com.dravirio.home.shield.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.dravirio.home.util.AnalyticsUtils;


public final class WalkthroughConsentClickListener implements View.OnClickListener {
    public final int index;
    public final WalkthroughAntivirusConsentDialog this$0;

    public WalkthroughConsentClickListener(WalkthroughAntivirusConsentDialog walkthroughAntivirusConsentDialog, int i) {
        this.index = i;
        this.this$0 = walkthroughAntivirusConsentDialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 accepts, and every other value declines.
        switch (this.index) {
            case 0:
                AnalyticsUtils.trackEventWithOptions("av_wt_consent_accepted", this.this$0.getPlacement(), 12, null);
                WalkthroughAntivirusConsentDialog walkthroughAntivirusConsentDialog = this.this$0;
                String str = walkthroughAntivirusConsentDialog.getPlacement();
                DataSafetyConsentDialog dataSafetyConsentDialog = new DataSafetyConsentDialog();
                Bundle bundle = new Bundle();
                // The child dialog gets the same placement string, so both dialogs report under
                // one location.
                bundle.putString("placement", str);
                dataSafetyConsentDialog.setArguments(bundle);
                // The walkthrough dialog itself acts as the callback, so the data safety dialog's
                // result goes back to it.
                dataSafetyConsentDialog.setConsentCallback(walkthroughAntivirusConsentDialog);
                // Shown through this dialog's child fragment manager under the tag
                // "data_safety_consent"; the walkthrough stays open for now.
                dataSafetyConsentDialog.show(walkthroughAntivirusConsentDialog.getChildFragmentManager(), "data_safety_consent");
                return;
            default:
                AnalyticsUtils.trackEventWithOptions("av_wt_consent_declined", this.this$0.getPlacement(), 12, null);
                // `onDeclined` runs before `dismiss`, while the dialog is still showing.
                this.this$0.onDeclined();
                this.this$0.dismiss();
                return;
        }
    }
}
