/*
 * Fills the billing views of SubscriptionFragment from callbacks, with index choosing the job.
 * Index 0 takes a product id, computes the next billing date from the stored purchase time, shows
 * it, and wires the toolbar navigation and the manage-subscription listener with that date. Any
 * other index sets the label and status text from the auto-renew preference. Both branches
 * dereference binding with !!, so they must run only while the fragment's view exists.
 */
package com.dravirio.home.shield.ui.fragments

import app.callback.EventCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubscriptionTextUpdater(
    private val fragment: SubscriptionFragment,
    private val index: Int
) : EventCallback {
    override fun invoke(input: Any?) {
        when (index) {
            0 -> {
                val productId = input as String
                // If no purchase time is stored, the -1 default is still used, which gives a date
                // about 365 or 30 days after the Unix epoch.
                val purchaseTime = fragment.shieldPref.sharedPrefs.getLong("premium_purchase_time", -1L)

                // Annual plans renew after 365 days, monthly plans after 30 days.
                val nextBillingCycle = when (productId) {
                    "ad_free_annual_discount", "ad_free_annual_25" ->
                        SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(purchaseTime + 31536000000L))
                    "ad_free_monthly_discount", "ad_free_monthly_25" ->
                        SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(30 * 86400000L + purchaseTime))
                    else -> "N/A"
                }
                fragment.binding!!.tvNextBillingCycle.text = nextBillingCycle

                // Only the two "_discount" ids count as discounted; the "_25" ids do not.
                val alreadyDiscounted = productId == "ad_free_annual_discount" || productId == "ad_free_monthly_discount"
                fragment.binding!!.statsToolbar.setNavigationOnClickListener(DispatchingClickListener(fragment, 2))
                fragment.binding!!.llManageSubscription.setOnClickListener(
                    ManageSubscriptionClickListener(fragment, nextBillingCycle, alreadyDiscounted)
                )
            }

            else -> {
                val prefs = fragment.shieldPref.sharedPrefs
                val isAutoRenewing = prefs.getBoolean("is_premium_auto_renewing", false)

                fragment.binding!!.tvNextBillingLabel.text = if (isAutoRenewing) "Next Billing Cycle" else "Shield Pro Expiring On"
                fragment.binding!!.tvStatus.text = if (isAutoRenewing) "Active" else "Cancelled"
            }
        }
    }
}
