/*
 * Handles the two buttons of the manage-subscription dialog with one listener class, chosen by the
 * index given at construction.
 */
package com.dravirio.home.shield.ui.fragments;

import android.os.Bundle;
import android.view.View;

import app.ads.AdPlacement2;

public final class ManageSubscriptionFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final ManageSubscriptionFragment this$0;

    public ManageSubscriptionFragmentClickListener(ManageSubscriptionFragment manageSubscriptionFragment, int i) {
        this.index = i;
        this.this$0 = manageSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 closes the dialog, and every other value, such as 1 or -1, opens the unsubscribe
        // survey.
        switch (this.index) {
            case 0:
                this.this$0.dismiss();
                return;
            default:
                String location = AdPlacement2.SHIELD_SETTINGS.getLocation();
                UnsubscribePremiumFragment unsubscribePremiumFragment = new UnsubscribePremiumFragment();
                Bundle bundle = new Bundle();
                bundle.putString("placement", location);
                unsubscribePremiumFragment.setArguments(bundle);
                // Shown through the child fragment manager, so the survey is tied to this dialog's
                // lifecycle, under the tag "unsubscribe_survey_fragment".
                unsubscribePremiumFragment.show(this.this$0.getChildFragmentManager(), "unsubscribe_survey_fragment");
                return;
        }
    }
}
