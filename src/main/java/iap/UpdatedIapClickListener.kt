/*
 * Handles four buttons by kind: close, buy, pick monthly and pick yearly. The buy branch reads
 * which radio is checked, logs an analytics event with the prices map, and launches the matching
 * product purchase.
 */
package iap

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment
import com.dravirio.home.util.AnalyticsUtils

internal class UpdatedIapClickListener(
    private val fragment: UpdatedIapFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> fragment.dismissSafely()
        1 -> {
            // With neither radio checked, this falls through to the annual plan.
            if (fragment.binding!!.rbMonthly.isChecked) {
                AnalyticsUtils.trackEventWithOptions(
                    "iap_montly_sku_clicked",
                    fragment.placement,
                    8,
                    mapOf(UpdatedIapFragment.ANALYTICS_SCREEN) + fragment.prices
                )
                // A detached fragment still logs the event but skips the purchase.
                val activity: FragmentActivity? = fragment.activity
                if (activity != null) {
                    // The placement is passed as is, unlike the alpha prompt, which replaces null
                    // with an empty string.
                    fragment.makePurchaseViewModel.launchPurchase(
                        activity,
                        "ad_free_monthly_25",
                        fragment.placement
                    )
                }
            } else {
                AnalyticsUtils.trackEventWithOptions(
                    "iap_annual_sku_clicked",
                    fragment.placement,
                    8,
                    mapOf(UpdatedIapFragment.ANALYTICS_SCREEN) + fragment.prices
                )
                val activity: FragmentActivity? = fragment.activity
                if (activity != null) {
                    fragment.makePurchaseViewModel.launchPurchase(
                        activity,
                        "ad_free_annual_25",
                        fragment.placement
                    )
                }
            }
            Unit
        }

        2 -> {
            val obj = fragment.binding!!
            obj.rbYearly.setChecked(false)
            // Both radios are set directly, so the pair stays exclusive even without a checked
            // listener.
            obj.rbMonthly.setChecked(true)
            Unit
        }

        else -> {
            // Any kind from 3 up, or a negative kind, selects yearly.
            val obj2 = fragment.binding!!
            obj2.rbYearly.setChecked(true)
            obj2.rbMonthly.setChecked(false)
            Unit
        }
    }
}
