/*
 * Builds the main screen of the shield section: it inflates the layout, observes premium status,
 * makes sure the shared ShieldPreferences instance exists, and wires each menu entry to a
 * ShieldMainMenuClickListener told apart by an integer. onViewCreated also hosts a HomeFragment
 * child in control_center_container and sizes the top bar to the status bar height. onDestroyView
 * removes the child, detaches the rating listener and releases the binding before the view goes
 * away.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import com.dravirio.home.BillingRepository
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.SearchUtils
import com.dravirio.home.ratings.RateUsDialogFragment
import app.databinding.FragmentShieldMainViewBinding
import handlers.StatusHandler
import ads.interstitial.ShieldPreferences

class ShieldMainViewFragment : Fragment() {
    var homeFragment: HomeFragment? = null
    var binding: FragmentShieldMainViewBinding? = null

    var settings: ShieldPreferences? = null

    var viewModel: PremiumViewModel? = null
    /**
     * Its ratingListener is cleared in onDestroyView so the dialog cannot call back into a
     * fragment that has no view.
     */
    var rateUsDialog: RateUsDialogFragment? = null
    var initialized = false
    var iapInitialized = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_shield_main_view, container, false
        )
        val factory = ViewModelFactory(
            (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository,
            1
        )
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[PremiumViewModel::class.java]
        // Scoped to viewLifecycleOwner, so the handler stops with the view and registers anew with
        // each new view.
        viewModel!!.premiumStatus.observe(viewLifecycleOwner, Observer(StatusHandler(this, 14)))

        // settings stays null if the fragment is not attached; during onCreateView it normally is.
        if (context != null ) {
            val context: Context = requireContext()
            // Lazily creates the shared preferences singleton
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(context)
                    }
                }
            }
            settings = ShieldPreferences.instance!!
        }

        return binding?.getRoot()!!
    }

    override fun onDestroyView() {
        // The child is removed before super.onDestroyView, allowing state loss because this can
        // run after the state was saved; the next onViewCreated then adds a fresh one.
        if (homeFragment != null) {
            val transaction: FragmentTransaction = getChildFragmentManager().beginTransaction()
            transaction.remove(homeFragment!!)
            transaction.commitAllowingStateLoss()
        }
        homeFragment = null

        if (rateUsDialog != null) {
            rateUsDialog!!.ratingListener = null
            rateUsDialog = null
        }

        if (binding != null ){
            // Unbinding releases the binding's hold on its views and lifecycle owner before the
            // field is nulled.
            binding?.unbind()
            binding = null
        }

        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each entry gets its own listener instance, with the integer selecting the action.
        binding?.shieldMainMenuBtn?.setOnClickListener(ShieldMainMenuClickListener(this, 5))

        binding?.shieldMainSecurityStatsNav?.setOnClickListener(ShieldMainMenuClickListener(this, 6))

        binding?.shieldMainThreatDescriptionsNav?.setOnClickListener(ShieldMainMenuClickListener(this, 7))

        binding?.shieldMainSecuritySettingsNav?.setOnClickListener(ShieldMainMenuClickListener(this, 8))

        binding?.shieldMainRatingsNav?.setOnClickListener(ShieldMainMenuClickListener(this, 9))

        binding?.shieldMainFaqNav?.setOnClickListener(ShieldMainMenuClickListener(this, 10))

        binding?.shieldMainHideAppsNav?.setOnClickListener(ShieldMainMenuClickListener(this, 11))

        binding?.shieldMainThemesNav?.setOnClickListener(ShieldMainMenuClickListener(this, 0))

        binding?.shieldMainAppUsageNav?.setOnClickListener(ShieldMainMenuClickListener(this, 1))

        binding?.shieldMainSubscriptionNav?.setOnClickListener(ShieldMainMenuClickListener(this, 2))

        // A HomeFragment restored by the child fragment manager is reused; otherwise a new one is
        // added, paired with the removal in onDestroyView.
        homeFragment = (childFragmentManager.findFragmentByTag("HomeFragment") as? HomeFragment)?.takeIf { !it.isRemoving }
        if (homeFragment == null) {
            homeFragment = HomeFragment()
            val screenFragment: Fragment? = homeFragment

            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()

            // Added under the tag "HomeFragment" so the findFragmentByTag lookup above finds it
            // after recreation.
            transaction.add(R.id.control_center_container, screenFragment!!, "HomeFragment")
            transaction.commitAllowingStateLoss()
        }

        binding?.shieldMainIapBtn?.setOnClickListener(ShieldMainMenuClickListener(this, 3))

        binding?.search?.autoCompleteView?.setOnClickListener(ShieldMainMenuClickListener(this, 4))

        // The status bar height comes from the platform dimen "status_bar_height"; getIdentifier
        // returns 0 when it is not defined, and the height then stays 0. Example: a 24dp value on
        // a screen of density 3.0 gives 72 pixels.
        val applicationContext = context?.applicationContext
        val rect: Rect = Rect()
        var resourceId = 0

        var statusBarHeight = 0

        // The non-null assertion requires the fragment to be attached, which holds while its view
        // is being created.
        if (applicationContext!!.resources != null) {
            resourceId = applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")

            if (resourceId > 0)
                statusBarHeight = applicationContext.resources.getDimensionPixelSize(resourceId)
        }


        // The top bar acts as a spacer as tall as the status bar; a top bar without layout params
        // throws instead of being sized.
        binding?.shieldMainTopbar?.let{ view ->
            var params = view.getLayoutParams()
            if (params == null) {
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
            params.height = statusBarHeight
            view.setLayoutParams(params)
        }
    }
}
