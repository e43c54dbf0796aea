package listeners

import android.view.View
import com.dravirio.home.CommonUtils
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.shield.ui.fragments.AvRewardedAdRequestFragment
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedScanAndDataConsentFragment
import com.dravirio.home.util.AnalyticsUtils
import ads.interstitial.ShieldPreferences

/**
 * Buttons of the rewarded scan's consent screen: [kind] 0 accepts the data safety consent and goes
 * on to the rewarded scan request of the antivirus screen that asked; any other kind declines.
 * Both store the choice, as the data safety consent dialog does.
 */
class ConsentDialogListener(private val fragment: RewardedScanAndDataConsentFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val placement = fragment.arguments?.getString("placement")
        val prefs = ShieldPreferences.getInstance(fragment.requireContext()).preferences
        val accepted = kind == 0
        AnalyticsUtils.trackEventWithOptions(if (accepted) "data_consent_accepted" else "data_consent_declined", placement)
        CommonUtils.putBoolean(prefs, "pref_shield_data_safety_consent_accepted", accepted)
        val scanner = fragment.parentFragment as? AntivirusScannerFragment
        fragment.dismissAllowingStateLoss()
        if (accepted && scanner != null) AvRewardedAdRequestFragment.showFor(scanner)
    }
}
