/*
 * Uses the same per-kind dispatch as the alpha prompt callback, but with a different numbering.
 * Kind 3 and the fallback carry prices and call updatePrices, and kind 7 carries the billing
 * result and dismisses on success. The annual price branch also writes the charge notice.
 */
package iap

import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment
import timber.log.Timber

// Handles one observed billing value of the fragment, selected by kind.
internal class UpdatedIapCallback(
    private val fragment: UpdatedIapFragment,
    private val kind: Int
) : (Any?) -> Any {
    /**
     * A null or wrongly typed value makes the cast throw.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val annualLabel = value as String
            fragment.prices["desc_annual"] = annualLabel.toString()
            Unit
        }

        1 -> {
            val canBuyAnnual = value as Boolean
            fragment.prices["can_buy_annual"] = canBuyAnnual.toString()
            Unit
        }

        2 -> {
            val alpha = value as Boolean
            Timber.a("IAP -> is annual purchased $alpha", *arrayOfNulls<Any>(0))
            fragment.prices["is_annual_purchased"] = alpha.toString()
            Unit
        }

        3 -> {
            val purchase = value as String
            fragment.prices["price_monthly"] = purchase
            fragment.updatePrices()
            Unit
        }

        4 -> {
            val alpha = value as String
            fragment.prices["desc_monthly"] = alpha.toString()
            Unit
        }

        5 -> {
            val param = value as Boolean
            fragment.prices["can_buy_monthly"] = param.toString()
            Unit
        }

        6 -> {
            val alpha = value as Boolean
            Timber.a("IAP -> is monthly purchased $alpha", *arrayOfNulls<Any>(0))
            fragment.prices["is_monthly_purchased"] = alpha.toString()
            Unit
        }

        7 -> {
            val string = value as String
            Timber.a("Billing message: " + string, *arrayOfNulls<Any>(0))
            // Success means the message equals either product id; anything else resets the premium
            // flag to false.
            if (string == "ad_free_monthly_25" || string == "ad_free_annual_25") {
                fragment.shieldPref.setPremiumSubscriber(true)
                fragment.dismissSafely()
            } else {
                fragment.shieldPref.setPremiumSubscriber(false)
            }
            Unit
        }

        else -> {
            // Every kind other than 0 to 7 is treated as the annual price.
            val purchase = value as String
            fragment.prices["price_annual"] = purchase
            // This throws if the view binding is gone. The notice shows the annual price even when
            // monthly is selected, until a radio check rewrites it.
            fragment.binding!!.tvAutoRenewCancelAnytime.setText(
                ("You will be charged " + purchase) +
                    " (auto-renews unless canceled). You can cancel anytime in the Shield Setting Subscriptions or in Google Play’s Subscription Center"
            )
            fragment.updatePrices()
            Unit
        }
    }
}
