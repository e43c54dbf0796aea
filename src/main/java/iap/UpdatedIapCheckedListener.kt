/*
 * Kind 0 serves the monthly radio and any other kind the yearly one. Checking either radio
 * unchecks its partner and rewrites the charge notice with that plan's price.
 */
package iap

import android.widget.CompoundButton
import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment

// Keeps the monthly and annual options exclusive and shows the matching charge text.
internal class UpdatedIapCheckedListener(
    private val fragment: UpdatedIapFragment,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Uncheck events are ignored, so the partner's setChecked(false) below triggers
                // its own listener without looping back.
                if (isChecked) {
                    val binding = fragment.binding!!
                    binding.rbYearly.setChecked(false)
                    // The price is read at check time, so a price that arrives later is not shown
                    // until the next check or annual price update.
                    binding.tvAutoRenewCancelAnytime.setText(
                        "You will be charged " + fragment.monthlyPrice +
                            " (auto-renews unless canceled). You can cancel anytime in the Shield Setting Subscriptions or in Google Play’s Subscription Center"
                    )
                }
            }

            else -> {
                if (isChecked) {
                    val binding = fragment.binding!!
                    binding.rbMonthly.setChecked(false)
                    binding.tvAutoRenewCancelAnytime.setText(
                        "You will be charged " + fragment.annualPrice +
                            " (auto-renews unless canceled). You can cancel anytime in the Shield Setting Subscriptions or in Google Play’s Subscription Center"
                    )
                }
            }
        }
    }
}
