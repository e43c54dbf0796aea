/*
 * Shows the FAQ as a full-screen dialog fragment. onCreateView inflates the binding and observes
 * the premium view model's pending state. onViewCreated logs where the FAQ was opened from and
 * gives the toolbar navigation button and each question row a FaqClickListener with its own index.
 * The binding exists only from onCreateView until onDestroyView unbinds and nulls it, so the
 * non-null assertions hold only in that span.
 */
package com.dravirio.home.shield.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.billing.PremiumViewModel
import app.billing.ViewModelFactory
import callbacks.FragmentCallback
import com.dravirio.home.BillingRepository
import com.dravirio.home.CommonUtils
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.ui.activities.FAQActivity
import com.dravirio.home.util.AnalyticsUtils
import app.databinding.FaqBinding
import app.onboarding.FunctionObserverWrapper

class FAQFragment: DialogFragment() {

    var binding: FaqBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_faq,
            container,
            false
        )
        // Lets LiveData-bound expressions in the layout update with this fragment's lifecycle.
        binding!!.lifecycleOwner = this

        // The view model is scoped to this fragment's own store. Its factory casts the application
        // context to LauncherApp and the wrapped billing manager to BillingRepository, and either
        // cast throws if the type differs.
        val premiumViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                (LauncherApp.instance.applicationContext as LauncherApp).getBillingManager().wrapped as BillingRepository,
                1
            ),
            defaultViewModelCreationExtras
        )[PremiumViewModel::class.java]

        // Tying the observer to the view lifecycle removes it when the view is destroyed.
        premiumViewModel.pendingState.observe(
            viewLifecycleOwner,
            FunctionObserverWrapper(5, FragmentCallback(this, 9))
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.unbind()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            // The dialog window exists by onStart, so it is stretched here to fill the screen.
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            CommonUtils.setWindowBackgroundColor(0, dialog.window!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event's source is apps_drawer when the host is FAQActivity and menu for any other
        // host.
        if (activity is FAQActivity) {
            AnalyticsUtils.trackEvent("faq_view_opened", "apps_drawer")
        } else {
            AnalyticsUtils.trackEvent("faq_view_opened", "menu")
        }

        binding!!.shieldFaqTitle.setNavigationOnClickListener(FaqClickListener(this, 0))
        binding!!.shieldFaqDefaultQ.setOnClickListener(FaqClickListener(this, 1))
        binding!!.shieldFaqLockQ.setOnClickListener(FaqClickListener(this, 2))
        binding!!.shieldFaqHideQ.setOnClickListener(FaqClickListener(this, 3))
        binding!!.shieldFaqPinResetQ.setOnClickListener(FaqClickListener(this, 4))
        binding!!.shieldFaqLauncherQ.setOnClickListener(FaqClickListener(this, 5))
        binding!!.shieldFaqUndefaultQ.setOnClickListener(FaqClickListener(this, 6))
        binding!!.shieldFaqUninstallQ.setOnClickListener(FaqClickListener(this, 7))
        binding!!.shieldFaqSubscribeQ.setOnClickListener(FaqClickListener(this, 8))
    }
}
