/*
 * Handles a tap on the manage-subscription row of SubscriptionFragment by reading the auto-renew
 * flag from the shield shared preferences and then showing one of two dialogs in the fragment's
 * child fragment manager. When the flag is true, ManageSubscriptionFragment receives the
 * placement, the next billing date text and the discount state. Otherwise IapPromptFragmentAlpha
 * receives only the placement. The billing text and the discount flag are fixed when the listener
 * is built.
 */
package com.dravirio.home.shield.ui.fragments

import android.os.Bundle
import android.view.View
import com.dravirio.home.shield.ui.fragments.iap.IapPromptFragmentAlpha

class ManageSubscriptionClickListener(
    private val fragment: SubscriptionFragment,
    private val nextBillingCycle: String,
    private val alreadyDiscounted: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val prefs = fragment.shieldPref.sharedPrefs
        // A missing key reads as false, so a device with no stored flag goes to the IAP prompt
        // branch.
        val isAutoRenewing = prefs.getBoolean("is_premium_auto_renewing", false)

        if (isAutoRenewing) {
            // Subscription auto-renews — show ManageSubscriptionFragment
            val fragmentManager = fragment.childFragmentManager
            // A null placement becomes an empty string, so the "placement" argument is always
            // present in the bundle.
            val placement = fragment.placement ?: ""

            val manageSubscriptionFragment = ManageSubscriptionFragment().apply {
                arguments = Bundle().apply {
                    putString("placement", placement)
                    putString("nextBillingCycle", nextBillingCycle)
                    putBoolean("isAlreadyDiscounted", alreadyDiscounted)
                }
            }

            manageSubscriptionFragment.show(
                fragmentManager,
                "manage_subscription_fragment"
            )

        } else {
            // Auto-renewal is off — show IAP Prompt Alpha
            val placement = fragment.placement ?: ""

            val iapPromptFragmentAlpha = IapPromptFragmentAlpha().apply {
                arguments = Bundle().apply {
                    putString("placement", placement)
                }
            }

            iapPromptFragmentAlpha.show(
                fragment.childFragmentManager,
                "iap_prompt_fragment_alpha"
            )
        }
    }
}
