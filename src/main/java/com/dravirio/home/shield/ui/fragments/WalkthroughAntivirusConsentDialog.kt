package com.dravirio.home.shield.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DefaultDialogBinding
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughFragment

/**
 * Walkthrough step asking to scan the apps: accepting goes on through the data-safety consent to
 * the scan step, declining ends the walkthrough, whose last step is the scan.
 */
class WalkthroughAntivirusConsentDialog : ShieldWalkthroughComponentDialogFragment(), ConsentCallback {
    var placement: String = ""
    private var binding: DefaultDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DefaultDialogBinding>(inflater, LayoutIds.fragment_av_wt_consent, container, false)
        this.binding = binding
        binding.rightButton.setOnClickListener(WalkthroughConsentClickListener(this, 0))
        binding.leftButton.setOnClickListener(WalkthroughConsentClickListener(this, 1))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun onDeclined() {
        (parentFragment as? ShieldWalkthroughFragment)?.run {
            // Declined, the scan step is not shown: the walkthrough is stored as done (status 0).
            preferenceManager.edit().putInt("pref_shield_walkthrough_status", 0).apply()
            finishWalkthrough()
        }
    }

    override fun onConsentAccepted() = completeStep()

    override fun hide() {}
}
