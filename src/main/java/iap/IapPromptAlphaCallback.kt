/*
 * Routes each billing value to one branch, chosen by the kind fixed at construction, so one
 * instance serves one observed stream. Most branches store the value as text in the fragment's
 * prices map, which is later sent with analytics events. The price branches also call bindPlans.
 * Kind 5 turns a plan choice into an analytics event and a purchase launch. Kind 6 reads the
 * billing result to set or clear the premium flag.
 */
package iap

import androidx.fragment.app.FragmentActivity
import com.dravirio.home.shield.ui.fragments.iap.IapPromptFragmentAlpha
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber

// Handles one observed billing value of the fragment, selected by kind.
internal class IapPromptAlphaCallback(
    private val fragment: IapPromptFragmentAlpha,
    private val kind: Int
) : (Any?) -> Any {
    /**
     * Each cast throws when the value is null or of another type, so the kind must match the
     * stream it observes.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val isAnnualPurchased = value as Boolean
            Timber.a("IAP -> is annual purchased $isAnnualPurchased", *arrayOfNulls<Any>(0))
            fragment.prices["is_annual_purchased"] = isAnnualPurchased.toString()
            Unit
        }

        1 -> {
            val priceMonthly = value as String
            fragment.prices["price_monthly"] = priceMonthly
            // Only the two price kinds rebind here; the label and flag branches just change the
            // map.
            fragment.bindPlans()
            Unit
        }

        2 -> {
            val monthlyLabel = value as String
            fragment.prices["desc_monthly"] = monthlyLabel.toString()
            Unit
        }

        3 -> {
            val canBuyMonthly = value as Boolean
            fragment.prices["can_buy_monthly"] = canBuyMonthly.toString()
            Unit
        }

        4 -> {
            val isMonthlyPurchased = value as Boolean
            Timber.a("IAP -> is monthly purchased $isMonthlyPurchased", *arrayOfNulls<Any>(0))
            fragment.prices["is_monthly_purchased"] = isMonthlyPurchased.toString()
            Unit
        }

        5 -> {
            // Ordinal 0 buys the monthly product and 1 the annual one; any other ordinal throws.
            when ((value as IapPromptFragmentAlpha.PurchasePlan).ordinal) {
                0 -> {
                    // The event is sent even when the purchase below is skipped. A prices entry
                    // overrides the screen entry if they share a key, since the right-hand map
                    // wins in a plus.
                    AnalyticsUtils.trackEventWithOptions(
                        "iap_montly_sku_clicked",
                        fragment.placement,
                        8,
                        mapOf(IapPromptFragmentAlpha.screenId) + fragment.prices
                    )
                    val activity: FragmentActivity? = fragment.activity
                    // With no attached activity the purchase is silently skipped; a null placement
                    // is sent as an empty string.
                    if (activity != null) {
                        fragment.makePurchaseViewModel.launchPurchase(
                            activity,
                            "ad_free_monthly_25",
                            fragment.placement ?: ""
                        )
                    }
                }

                1 -> {
                    AnalyticsUtils.trackEventWithOptions(
                        "iap_annual_sku_clicked",
                        fragment.placement,
                        8,
                        mapOf(IapPromptFragmentAlpha.screenId) + fragment.prices
                    )
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        fragment.makePurchaseViewModel.launchPurchase(
                            activity,
                            "ad_free_annual_25",
                            fragment.placement ?: ""
                        )
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        6 -> {
            val billingMessage = value as String
            Timber.a("Billing message: " + billingMessage, *arrayOfNulls<Any>(0))
            // Only a message equal to one of the two product ids launched above counts as success;
            // any other message clears the premium flag.
            if (billingMessage == "ad_free_monthly_25" || billingMessage == "ad_free_annual_25") {
                fragment.shieldPref.setPremiumSubscriber(true)
                fragment.closeOrDismiss()
            } else {
                fragment.shieldPref.setPremiumSubscriber(false)
            }
            Unit
        }

        7 -> {
            val priceAnnual = value as String
            fragment.prices["price_annual"] = priceAnnual
            fragment.bindPlans()
            Unit
        }

        8 -> {
            val annualLabel = value as String
            fragment.prices["desc_annual"] = annualLabel.toString()
            Unit
        }

        else -> {
            // Kinds 9 and above, and negative kinds, all land here.
            val canBuyAnnual = value as Boolean
            fragment.prices["can_buy_annual"] = canBuyAnnual.toString()
            Unit
        }
    }
}
