/*
 * Shows a dimmed, bottom-anchored dialog with a loading animation and a countdown while a rewarded
 * ad is requested for the antivirus scan. onCreate reads the placement argument, makes sure the
 * shared AdManager exists and builds a RewardedAdLoader. onViewCreated wires the two buttons, logs
 * the view event and starts the RequestTimer. onDismiss cancels that timer and releases the
 * loader's ads and listeners. showFor is the entry point that creates the dialog with the
 * scanner's placement.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import clicks.ActivityClickListener as ClickListener
import app.ads.AdPlacement2 as Placement
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils as Analytics
import app.databinding.AdLoadingBinding as AvRewardedAdRequestBinding
import dialogs.CancelListener
import handlers.ButtonClickListener
import iap.DialogKeyListener as KeyListener
import app.ads.manager.AdManager
import ads.interstitial.RewardedAdLoader

class AvRewardedAdRequestFragment : DialogFragment() {
    /**
     * Starts empty from init; onCreate replaces it with the "placement" argument, which is used
     * only for the analytics event.
     */
    var placement: String

    lateinit var adHelper: RewardedAdLoader
    lateinit var adManager: AdManager
    var binding: AvRewardedAdRequestBinding? = null
    var loadAttempts: Int = 0

    lateinit var countDownTimer: CountDownTimer

    init {
        this.placement = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string when there are no arguments or the key is absent.
        placement = arguments?.getString("placement") ?: ""
        context?.let {
            // Shared instance, created once under a class lock.
            if (AdManager.instance == null) {
                synchronized(AdManager::class.java) {
                    if (AdManager.instance == null) {
                        AdManager.instance = AdManager(it)
                    }
                }
            }
            // Assigned only inside this block, so it is set only when the fragment has a context.
            adManager = AdManager.instance!!
        }


        // The loader's placement is looked up by the SHIELD_ANTIVIRUS_VIEW location, with ERROR if
        // no entry matches; the "placement" argument plays no part here.
        adHelper = RewardedAdLoader(
            requireActivity(),
            Placement.values()
                .firstOrNull { it.location == Placement.SHIELD_ANTIVIRUS_VIEW.location }
                ?: Placement.ERROR
        )
        // The loader gets no listener: the countdown (RequestTimer) decides whether a loaded ad is
        // shown before the scan.
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // The transparent background lets only the inflated layout show, over an 80% dim of
            // the screen behind.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.8f)
            attributes?.gravity = Gravity.BOTTOM
        }
        // Back presses and outside touches cancel the dialog, which reaches the CancelListener
        // installed in onStart.
        isCancelable = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_av_rewarded_ad_request,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the countdown so it cannot fire into a dismissed dialog; the timer is assigned in
        // onViewCreated.
        countDownTimer.apply { cancel() }
        dismiss()
        // Release the rewarded ad and drop its callback.
        adHelper.run {
            if (fallbackAd != null) {
                listener = null
            }
            fallbackAd = null
            // Listeners are removed before destroy so no late ad or revenue callback reaches this
            // fragment.
            maxAd?.run {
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
        dialog?.run {
            window?.run {
                attributes?.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Writing the attributes back is what makes the window apply the full-screen
                    // size; changing the returned object alone is not enough.
                    dialog?.window?.attributes = this
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Installed in onStart because the dialog object exists by then.
            setOnKeyListener(KeyListener(this@AvRewardedAdRequestFragment, 6))
            setOnCancelListener(CancelListener(this@AvRewardedAdRequestFragment, 2))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            submitText.setOnClickListener(ButtonClickListener(10, this@AvRewardedAdRequestFragment, this))
            cancelText.setOnClickListener(ClickListener(this@AvRewardedAdRequestFragment, 10))
        }

        Analytics.logEvent(
            "rewarded_request_view_shown",
            placement
        )

        binding?.loadingCircle?.playAnimation()
        // Kept in a field so onDismiss can cancel it.
        countDownTimer = RequestTimer(this).start()
    }

    companion object {
        /** Asks for the rewarded ad before the scan of [scanner], which the request then starts. */
        @JvmStatic
        fun showFor(scanner: AntivirusScannerFragment) {
            val request = AvRewardedAdRequestFragment()
            // Passes the scanner's placement under the key that onCreate reads.
            request.arguments = Bundle().apply { putString("placement", scanner.placement) }
            // The scanner's child manager ties the dialog to the scanner's lifecycle.
            request.show(scanner.childFragmentManager, "av_rewarded_request")
        }
    }
}
