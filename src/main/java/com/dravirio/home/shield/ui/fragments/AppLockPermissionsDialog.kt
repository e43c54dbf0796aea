/*
 * Shows a dimmed dialog anchored to the bottom of the screen that reports whether usage-stats
 * access and drawing over other apps are granted, and closes itself once both are. onCreate reads
 * the placement argument, onCreateDialog styles the window, onCreateView inflates the binding, and
 * onViewCreated wires the skip button and both permission cards. Each onResume checks both
 * permissions again, so returning from a settings screen refreshes the cards and can close the
 * dialog. Every analytics event carries the placement. On dismissal the timer is cancelled and any
 * attached walkthroughDialog is dismissed as well.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Dialog
import android.content.Context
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravirio.home.R
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.launch
import java.util.Timer
import ads.interstitial.ShieldPreferences
import app.ads.AdPlacement2
import app.ads2.DialogCancelListener
import app.databinding.OnboardingPermissionBindingBase
import app.home.flows.PermissionViewModel
import iap.DialogKeyListener

class AppLockPermissionsDialog : ShieldWalkthroughComponentDialogFragment() {
    var hasShown: Boolean = false
    /**
     * Stays null until onCreateView runs, and every later use goes through ?. so view updates are
     * skipped while it is null.
     */
    private var binding: OnboardingPermissionBindingBase? = null
    val viewModel: PermissionViewModel by viewModels()
    /**
     * Created in onCreateDialog and cancelled in onDismiss; the shown code schedules no task on
     * it.
     */
    var timer: Timer? = null
    /**
     * Read from the arguments in onCreate; sent with every analytics event and used to choose the
     * skip label.
     */
    var placement: String = ""
    /**
     * Assigned from outside this class; dismissed from onDismiss when it is set.
     */
    var walkthroughDialog: WalkthroughAppLockDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Double-checked locking: the outer check skips the lock once the singleton exists, and
        // the inner check under the lock stops two threads from each creating an instance.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key falls back to an empty string, which is still sent as the
        // placement.
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Timer(true) runs its thread as a daemon, so it does not keep the process alive; each new
        // dialog gets a fresh timer.
        timer = Timer(true)
        val window = dialog.window
        window?.let {
            // The transparent background lets the layout's own shapes show, and a dim amount of
            // 0.8 darkens whatever is behind the dialog by 80%.
            it.setBackgroundDrawable( ColorDrawable(Color.TRANSPARENT))
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setDimAmount(0.8f)
            val params = it.attributes
            if (params != null) params.gravity = Gravity.BOTTOM
        }
        // Lets back presses and outside touches cancel the dialog; the cancel listener itself is
        // set in onStart.
        isCancelable = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<OnboardingPermissionBindingBase>(
            inflater,
            R.layout.fragment_walkthrough_permissions,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only stops the timer; the field keeps its reference.
        timer?.cancel()
        // Both checks run, their result is not used
        if (PermissionViewModel.canDrawOverlays()) {
            PermissionViewModel.hasUsageStatsAccess()
        }
        walkthroughDialog?.apply {
            // Launched in walkthroughDialog's view lifecycle scope, so the dismiss runs on that
            // lifecycle's main dispatcher and is dropped if that lifecycle is already destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                dismiss()
            }
        }
    }

    /**
     * Logs either the success or the failure event, then shows one card and hides the other. For
     * isGranted = false the failure event is sent, whenGrantedView becomes INVISIBLE and
     * whenNotGrantedView becomes VISIBLE. INVISIBLE keeps each card's layout space, and a null
     * view is skipped.
     */
    private fun updatePermissionCard(
        isGranted: Boolean,
        trackedEventSuccessString: String,
        trackedEventFailedString: String,
        whenGrantedView: MaterialCardView?,
        whenNotGrantedView: MaterialCardView?
    ) {
        if (isGranted) {
            AnalyticsUtils.trackEventWithOptions(
                eventName = trackedEventSuccessString,
                placement = placement
            )

            whenGrantedView?.visibility = View.VISIBLE
            whenNotGrantedView?.visibility = View.INVISIBLE
        } else {
            AnalyticsUtils.trackEventWithOptions(
                eventName = trackedEventFailedString,
                placement = placement
            )

            whenGrantedView?.visibility = View.INVISIBLE
            whenNotGrantedView?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a dialog or window the method returns here, so the permission checks below are
        // skipped too.
        val params = dialog?.window?.attributes ?: return
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // Reassigning the attributes is what applies the new width to the window.
        this.dialog?.window?.attributes = params

        // Checked on every resume, so the granted or declined events are logged again on each
        // return to this screen.
        val hasUsageStatsAccess = PermissionViewModel.hasUsageStatsAccess()
        updatePermissionCard(
            hasUsageStatsAccess,
            "usage_permission_granted",
            "usage_permission_declined",
            binding?.cvUsageAccessPermissionGranted,
            binding?.cvUsageAccessPermission
        )

        val canDrawOverlays = PermissionViewModel.canDrawOverlays()
        updatePermissionCard(
            canDrawOverlays,
            "draw_over_app_permission_granted",
            "draw_over_app_permission_declined",
            binding?.cvDrawOverAppPermissionGranted,
            binding?.cvDrawOverAppPermission
        )

        // Once both permissions are granted, the dialog logs the event and closes itself, which
        // leads into onDismiss.
        if (PermissionViewModel.hasUsageStatsAccess() && PermissionViewModel.canDrawOverlays()) {
            AnalyticsUtils.trackEventWithOptions(
                "applock_permission_granted",
                placement = placement
            )
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Both listeners are set again on every onStart and replace the earlier ones.
            it.setOnKeyListener(DialogKeyListener(this, 6))
            it.setOnCancelListener(
                DialogCancelListener(this, 2)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsUtils.trackEventWithOptions(
            eventName = "walkthrough_permission_view_shown",
            placement = placement
        )

        binding?.apply {
            // The skip text, the usage-access card and the overlay card pass the tags 0, 1 and 2
            // respectively to PermissionClickListener.
            tvSkip.setOnClickListener(
                PermissionClickListener(
                    this@AppLockPermissionsDialog,
                    0
                )
            )
            cvUsageAccessPermission.setOnClickListener(
                PermissionClickListener(
                    this@AppLockPermissionsDialog,
                    1
                )
            )
            cvDrawOverAppPermission.setOnClickListener(
                PermissionClickListener(
                    this@AppLockPermissionsDialog,
                    2
                )
            )
            // The label is "Skip" only when the placement matches the walkthrough location and
            // "Maybe Later" for every other placement.
            tvSkip.text =
                if (placement == AdPlacement2.WALKTHROUGH.location) "Skip" else "Maybe Later"
        }
    }
}
