/*
 * Shows a full-screen subscription dialog that reports whether the user is premium and which plan
 * they own. onAttach sets up the shared preferences singleton. onViewCreated builds a
 * PremiumViewModel from the app's billing repository and observes its status text, its premium
 * flag and one ownership flow per product id. Each observed change is passed to
 * SubscriptionTextUpdater. onResume asks the view model to refresh, which relies on onViewCreated
 * having already set premiumStatusViewModel.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import com.dravirio.home.AppStyleIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.BillingRepository
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.R
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.SubscriptionBinding
import ads.interstitial.ShieldPreferences
import logging.Logger

class SubscriptionFragment : DialogFragment() {

    /**
     * Read from the "placement" argument in onCreate; it stays empty when no argument is given.
     */
    var placement = ""
    var binding: SubscriptionBinding? = null

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var shieldPref: ShieldPreferences

    /**
     * Assigned in onViewCreated, which runs before onResume, so the refresh there finds it
     * initialized.
     */
    private lateinit var premiumStatusViewModel: PremiumViewModel

    override fun getTheme(): Int = AppStyleIds.BlueBarLauncherTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lazily create the shared preferences singleton
        if (ShieldPreferences.instance == null) {
            // The second null check inside the lock keeps two threads that both passed the first
            // check from creating two instances.
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        shieldPref = ShieldPreferences.instance!!
        Logger.init(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        run {
            binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_subscription, container, false)
            // The binding uses the fragment itself as lifecycle owner, while the observers below
            // use viewLifecycleOwner.
            binding!!.lifecycleOwner = this
            binding!!.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.unbind()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs on every resume, so the status is re-checked each time the dialog
        // returns to the foreground.
        premiumStatusViewModel.refreshPremiumStatus()
    }

    override fun onStart() {
        super.onStart()
        // Color 0 is fully transparent in ARGB, so only the inflated layout is visible; the next
        // line stretches the window to the full screen.
        dialog?.window?.let { window -> CommonUtils.setWindowBackgroundColor(0, window) }
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsUtils.trackEventWithOptions("subscription_view_shown", placement)

        // The cast throws if the billing manager's repository is not a BillingRepository.
        val factory = ViewModelFactory(
            (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository,
            1
        )
        // The view model is stored in this fragment's store, so it survives configuration changes
        // but not the removal of the fragment.
        val viewModelProvider = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )

        premiumStatusViewModel = viewModelProvider[PremiumViewModel::class.java]

        premiumStatusViewModel.statusText.observe(viewLifecycleOwner, Observer { text ->
            text?.let { binding!!.tvStatus.text = it }
        })

        premiumStatusViewModel.premiumStatus.observe(viewLifecycleOwner, Observer { isSubscribed ->
            SubscriptionTextUpdater(this, 1).invoke(isSubscribed)
        })
        // The owned product fills the billing date and wires the buttons.
        for (productId in listOf("ad_free_monthly_25", "ad_free_monthly_discount", "ad_free_annual_25", "ad_free_annual_discount")) {
            // Each product id gets its own observer. A false emission does nothing, and every true
            // emission passes that id to the updater.
            premiumStatusViewModel.repository.productFlow(productId).asLiveData().observe(viewLifecycleOwner, Observer { owned ->
                if (owned) SubscriptionTextUpdater(this, 0).invoke(productId)
            })
        }
    }

}
