/*
 * Shows a bottom-anchored, dimmed dialog that asks the user to watch a rewarded ad for one
 * placement. onCreate reads the "placement" argument and builds a RewardedAdLoader for the
 * matching AdPlacement2, with this fragment wrapped as its listener. The view is then inflated,
 * wired to click handlers, and its animation started, while onStart attaches key and cancel
 * handlers. Teardown runs in two stages: onDestroyView releases view-bound work and listeners, and
 * onDismiss strips the loader of its ads and callbacks so none reach a closed dialog.
 */
package com.dravirio.home.shield.ui.fragments.rewarded

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import ads.interstitial.RewardedAdLoader
import app.shield2.WrappedHolder
import app.databinding.AnimatedDialogBaseBinding
import iap.DialogKeyListener
import kotlinx.coroutines.Job
import app.ads2.DialogCancelListener
import listeners.DialogClickListener
import app.ads.AdPlacement2
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.folder.RewardListener
import com.dravirio.home.util.AnalyticsUtils

/**
 * The no-argument constructor is the one the system uses when it re-creates the fragment, so in
 * that case rewardListener stays unset.
 */
class RewardedAdRequestFragment() : DialogFragment() {
    /** Set by the screen that asks for the ad. */
    lateinit var rewardListener: RewardListener

    /**
     * Only this constructor sets rewardListener, which onCreate checks before it builds anything.
     */
    constructor(rewardListener: RewardListener) : this() {
        this.rewardListener = rewardListener
    }

    var binding: AnimatedDialogBaseBinding? = null
    var adManager: RewardedAdLoader? = null
    var retryCount = 0
    /**
     * Cancelled and cleared in onDestroyView, so work tied to the view does not outlive it.
     */
    var requestJob: Job? = null
    /**
     * An absent argument becomes an empty string; the value is matched against
     * AdPlacement2.location and sent with the view-shown event.
     */
    var placement = ""
    var isAdShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, the request has no screen to reward: it closes unbuilt.
        if (!::rewardListener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        placement = arguments?.getString("placement")?:""
        // Takes the first AdPlacement2 whose location equals placement, and falls back to ERROR
        // when none does; for example, a placement with no matching entry gives ERROR.
        adManager = RewardedAdLoader(requireActivity(), AdPlacement2.values().firstOrNull {
            it.location == (placement)
        }?:AdPlacement2.ERROR).also {
            // onDismiss sets this listener back to null, so the loader keeps no reference to the
            // fragment once the dialog closes.
            it.listener = WrappedHolder(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // A transparent window background lets the layout's own shape show, with the screen
            // behind dimmed at 0.8.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.8f)
            attributes?.gravity = Gravity.BOTTOM
        }
        isCancelable = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_rewarded_ad_request,
                container,
                false
            )
        // requireNotNull throws at once if inflation produced no binding, rather than returning a
        // null root.
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        requestJob?.cancel(null)
        requestJob = null
        // Removes the handlers attached in onStart so they cannot call into the fragment once its
        // view is gone.
        dialog?.setOnKeyListener(null)
        dialog?.setOnCancelListener(null)
        super.onDestroyView()
        // Clears the app-wide animation composition cache and stops the animation before the
        // binding is dropped.
        binding?.apply {
            com.airbnb.lottie.LottieCompositionFactory.clearCache(LauncherApp.instance)
            animatedDialogAnimation.cancelAnimation()
        }
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Release the loaded ad and drop every pending callback
        adManager?.apply {
            if (fallbackAd != null) {
                listener = null
            }
            fallbackAd = null
            // Both listeners are removed before destroy, so no late callback or revenue event
            // arrives after dismissal.
            maxAd?.apply {
                setListener(null)
                setRevenueListener(null)
                destroy()
            }
            maxAd = null
            listener = null
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // Setting the attributes again on each resume re-applies the full-screen size, because
            // changes to the attributes object alone are not pushed to the window.
            attributes?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
                dialog?.window?.attributes = this
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Re-attached on every start, since onDestroyView removes both handlers.
            setOnKeyListener(DialogKeyListener(this@RewardedAdRequestFragment, 2))
            setOnCancelListener(DialogCancelListener(this@RewardedAdRequestFragment, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Both clicks go to the same listener class, told apart by the index passed in.
            animatedDialogTitle.setOnClickListener(DialogClickListener(this@RewardedAdRequestFragment, this, 0))
            dialogActionBtn.setOnClickListener(DialogClickListener(this@RewardedAdRequestFragment, this, 1))
        }
        // Fires each time a view is created, including after re-creation.
        AnalyticsUtils.trackEventWithOptions("rewarded_request_view_shown", placement)
        binding?.animatedDialogAnimation?.playAnimation()
    }

}
