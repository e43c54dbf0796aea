/*
 * Hosts the lockscreen step of the walkthrough: the user creates a first PIN or logs in with an
 * existing one, and the parent walkthrough is told when the step ends. The step ends when the
 * lockscreen reports locked or reset, when a PIN is entered, or when the view model's pinEnabled
 * turns true. The step can also end when the user backs out or dismiss() is called, both of which
 * run the exit flow. `shieldPref` is assigned in onCreateView, so the listeners and the exit flow
 * depend on that having run first. Each time the view is destroyed, a delayed unique background
 * job is also queued.
 */
package com.dravirio.home.shield.ui.fragments.walkthrough

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import android.widget.Toast
import app.ads.AdPlacement2
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.shield.ui.fragments.LockscreenListener
import com.dravirio.home.shield.ui.fragments.PinInputListener
import com.dravirio.home.R
import com.dravirio.home.ServiceLocator
import com.dravirio.home.shield.data.workers.WifiPushWorker
import com.dravirio.home.shield.ui.fragments.PINCreationExitDialog
import app.databinding.ViewBindingBase2
import ads.interstitial.ShieldPreferences
import lockstate.PinStatus
import java.util.concurrent.TimeUnit

class WalkthroughLockscreenDialog : ShieldWalkthroughComponentDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature only takes effect before the window gets its content, so it runs right
        // after the dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    private var binding: ViewBindingBase2? = null

    private val viewModel: PinStatus by viewModels()

    /**
     * Runs at construction, ahead of the first read of the lazy workManager below.
     */
    init {
        ServiceLocator.initialize()
    }

    private val workManager: WorkManager by lazy { ServiceLocator.workManager }

    /** Told by the lockscreen how logging in with the existing PIN went: success ends this step. */
    val fragmentCallbacks: LockscreenListener = object : LockscreenListener {
        // Locking and resetting both finish the step, while onUnlocked and onRetry leave it open.
        override fun onLocked() = notifyParentWalkthrough()

        override fun onReset() = notifyParentWalkthrough()

        override fun onUnlocked() {}

        override fun onRetry() {}
    }

    /** Told when the first PIN is created (or its confirmation does not match). */
    val fragmentHandler: PinInputListener = object : PinInputListener {
        // Reads `shieldPref`, so this must not be called before onCreateView has assigned it, or
        // the lateinit access throws.
        override fun onPinEntered(str: String) {
            AnalyticsUtils.trackEventWithOptions("lockscreen_code_created", AdPlacement2.WALKTHROUGH.location)
            shieldPref.setLockscreenCode(str)
            notifyParentWalkthrough()
        }

        override fun onDismiss() {
            Toast.makeText(context, "Password does not match, try again", Toast.LENGTH_SHORT).show()
        }

        override fun onPinCleared() {}
    }

    /**
     * Queues one job that runs 24 hours later, and only while a network is connected. With the
     * unique name and KEEP, a second call while a job is still pending keeps the old job, so the
     * 24-hour wait is not restarted.
     */
    fun startWifiPushWorker() {
        val constraints =
                Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
        val wifiPushWork =
                OneTimeWorkRequest.Builder(WifiPushWorker::class.java)
                        .setConstraints(constraints)
                        .addTag("wifi_push_tag")
                        .setInitialDelay(24, TimeUnit.HOURS)
                        .build()
        workManager.enqueueUniqueWork(
                "wifi_push_tag",
                ExistingWorkPolicy.KEEP,
                wifiPushWork
        )
    }

    override fun dismiss() {
        // super.dismiss() is never called, so a dismiss request runs the exit flow rather than
        // closing this dialog.
        showPinCreationExit()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding =
                DataBindingUtil.inflate<ViewBindingBase2>(
                        inflater,
                        R.layout.fragment_shield_lockscreen,
                        container,
                        false,
                )
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        requireNotNull(binding).lifecycleOwner = viewLifecycleOwner
        val context = requireContext()
        // Shared preferences wrapper is created once and reused
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        shieldPref = ShieldPreferences.instance!!

        // Bound to viewLifecycleOwner, so the observer goes away with the view; a value already
        // true when observing starts also ends the step.
        viewModel.pinEnabled.observe(
                viewLifecycleOwner,
                object : Observer<Boolean?> {
                    override fun onChanged(pinEnabled: Boolean?) {
                        if (pinEnabled == true) {
                            notifyParentWalkthrough()
                        }
                    }
                },
        )
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        // The key listener is cleared with the view and put back in onResume.
        dialog?.setOnKeyListener(null)
        binding?.unbind()
        binding = null
        // Runs on every view teardown, but KEEP leaves any job that is still pending in place.
        startWifiPushWorker()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Returning true consumes Back, so the dialog is not cancelled; any other key returns
        // false and is handled as usual.
        dialog?.setOnKeyListener(
                DialogInterface.OnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        showPinCreationExit()
                        return@OnKeyListener true
                    }
                    false
                },
        )
    }

    lateinit var shieldPref: ShieldPreferences

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The parent is notified first, then the "shown" flag is written with apply(), which saves it
     * asynchronously, and then the exit dialog is shown.
     */
    private fun showPinCreationExit() {
        notifyParentWalkthrough()
        val editor = shieldPref.prefs.edit()
        editor.putBoolean("pref_shield_lockscreen_shown", true)
        editor.apply()
        val pinCreationExitDialog = PINCreationExitDialog()
        pinCreationExitDialog.show(childFragmentManager, "pin_creation_exit_dialog")
        // The exit dialog can notify the parent a second time through this helper.
        pinCreationExitDialog.exitHelper = { notifyParentWalkthrough() }
    }
}
