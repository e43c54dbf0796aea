/*
 * Shows the walkthrough's full-screen lockscreen step, where the user either creates a 4-digit PIN
 * or, if one already exists, unlocks with it or a fingerprint. onCreateView asks the view model
 * whether the PIN encryption key exists. When the LiveData answers, a ShieldLockscreenFragment is
 * embedded in create or login mode and wired to one or both listener objects. Only successful PIN
 * creation closes the dialog directly. Login success, the create listener's skip, the back key and
 * dismiss() all go through onDismiss(), which shows PINCreationExitDialog; its cancel button
 * closes this dialog and fires the onDismiss callback. Tearing down the view enqueues a delayed
 * WifiPushWorker.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.walkthrough

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.applock.launcher.R
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.data.workers.WifiPushWorker
import com.veldaren.rocketl.customcontent.ui.fragments.PINCreationExitDialog
import com.veldaren.rocketl.customcontent.ui.fragments.ShieldLockscreenFragment
import com.veldaren.rocketl.databinding.FragmentShieldLockscreenBinding
import com.veldaren.rocketl.lockscreen.newlockscreen.data.LockscreenConfiguration
import com.veldaren.rocketl.lockscreen.newlockscreen.ui.viewmodels.ShieldLockscreenViewModel
import com.veldaren.rocketl.util.Utils

import java.util.concurrent.TimeUnit

import timber.log.Timber

class WalkthroughLockscreenDialog : ShieldWalkthroughComponentDialogFragment() {
    private var _binding: FragmentShieldLockscreenBinding? = null
    private lateinit var shieldPref: ShieldPreferenceManager

    private val lockscreenViewModel: ShieldLockscreenViewModel by viewModels()

    private val experimentManager = LauncherAppState.getInstance().experimentManager

    /**
     * Host callback fired only after the user clicks cancel in the exit dialog. A bare onDismiss()
     * call in this class resolves to the method of the same name, so this property is reached only
     * through onDismiss?.invoke().
     */
    var onDismiss: (() -> Unit)? = null
    private var onCodeCreated: (() -> Unit)? = null

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Stretches the window to full screen with a transparent background, so the lockscreen
            // layout supplies all visuals.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Title suppression must be requested before the dialog's content is set, which is why it
        // happens at creation rather than in onStart.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shield_lockscreen, container, false)
        binding.lifecycleOwner = this
        // Fetched before initPasscode, because its callbacks read the stored passcode and
        // background colour.
        shieldPref = ShieldPreferenceManager.getInstance(requireContext())
        initPasscode()
        return binding.root
    }

    /**
     * Any caller of dismiss() gets the exit-confirmation flow instead of a closed dialog; code
     * that really closes it uses dismissAllowingStateLoss().
     */
    override fun dismiss() {
        onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Schedules a new one-off WifiPushWorker each time the view is destroyed, however the step
        // ended.
        getWifiPushWorker()
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        if (dialog != null) {
            // Returning true consumes both the down and up events of the back key, so the
            // framework never closes the dialog itself. Reacting only to ACTION_DOWN means one
            // press opens the exit dialog once.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        onDismiss()
                    }
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    private val codeCreateListener = object : ShieldLockscreenFragment.OnShieldLockscreenCodeCreateListener {
        override fun onCodeCreated(encodedCode: String) {
            // The colour number is logged as a string in the event's parameter map.
            val backgroundColorNum = shieldPref.lockscreenBackgroundColor
            val map = mapOf("LockscreenBackgroundColor" to backgroundColorNum.toString())
            Utils.trackEvent("lockscreen_code_created", Placement.WALKTHROUGH.location, map)
            Toast.makeText(context, "Code created", Toast.LENGTH_SHORT).show()
            // The code arrives already encoded and is stored before onPinCreated closes the
            // dialog.
            shieldPref.shieldPasscode = encodedCode
            onPinCreated()
        }

        override fun onNewCodeValidationFailed() {
            Toast.makeText(context, "Password does not match, try again", Toast.LENGTH_SHORT).show()
        }

        // Skipping from the embedded fragment leads to the exit prompt rather than closing
        // directly.
        override fun onViewSkiped() {
            Utils.trackEvent("walkthrough_lockscreen_skip_clicked", Placement.WALKTHROUGH.location)
            onDismiss()
        }
    }

    private val loginListener = object : ShieldLockscreenFragment.OnShieldLockscreenLoginListener {
        override fun onCodeInputSuccessful() {
            Timber.d("onCodeInputSuccessful")
            notifyOnStepFinished()
            onDismiss()
        }

        override fun onFingerprintLoginFailed() {
            // Nothing to do
        }

        override fun onFingerprintSuccessful() {
            Timber.d("onFingerprintSuccessful")
            notifyOnStepFinished()
            onDismiss()
        }

        override fun onPinLoginFailed() {
        }
    }

    /**
     * The only path that closes this dialog without the exit prompt; it then runs onCodeCreated if
     * one was set.
     */
    fun onPinCreated() {
        notifyOnStepFinished()
        shieldPref.shieldLockscreenShown = true
        // The AllowingStateLoss variant does not throw if the activity has already saved its
        // state.
        dismissAllowingStateLoss()
        onCodeCreated?.invoke()
    }

    /**
     * Marks the step finished and the lockscreen as shown before the user decides, then shows
     * PINCreationExitDialog as a child. This dialog stays open until that dialog's cancel button
     * is clicked.
     */
    fun onDismiss() {
        notifyOnStepFinished()
        shieldPref.shieldLockscreenShown = true
        val pinCreationExitDialog = PINCreationExitDialog.create()
        pinCreationExitDialog.show(childFragmentManager, "pin_creation_exit_dialog")
        pinCreationExitDialog.setOnCancelClicked {
            dismissAllowingStateLoss()
            // Notifies the host through the callback property, not by calling this method again.
            onDismiss?.invoke()
        }
    }

    private fun initPasscode() {
        // A null result is ignored and an error result only shows a toast, leaving the container
        // empty. Only a non-null boolean embeds the lockscreen fragment.
        lockscreenViewModel.isPinCodeEncryptionKeyExist().observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            if (result.error != null) {
                Toast.makeText(context, "Can not get pin code info", Toast.LENGTH_SHORT).show()
                return@observe
            }
            val isPinCodePresent = result.result
            if (isPinCodePresent != null) showLockScreenFragment(isPinCodePresent)
        }
    }

    /**
     * Built from the application context, so it does not depend on this fragment's context.
     */
    private val workManager: WorkManager by lazy { WorkManager.getInstance(LauncherApp.application.applicationContext) }
    private fun getWifiPushWorker() {
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        // Runs once, no earlier than 24 hours after enqueueing and only with a connected network.
        // The tag lets WorkManager queries or cancellations address it.
        val workRequest = OneTimeWorkRequest.Builder(WifiPushWorker::class.java)
                .setConstraints(constraints)
                .addTag("wifi_push_tag")
                .setInitialDelay(24, TimeUnit.HOURS)
                .build()
        workManager.enqueue(workRequest)
    }

    /**
     * true selects login mode; false selects PIN creation.
     */
    private fun showLockScreenFragment(isPinCodePresent: Boolean) {
        val builder = LockscreenConfiguration.Builder().apply {
            title = if (isPinCodePresent) "Unlock with pin code or fingerprint" else "Create a PIN code to unlock your apps"
            newCodeValidationTitle = "Confirm your 4-digit PIN code"
            codeLength = 4 // do not change this for this scenario!!!
            leftButton = "<-"
            setNewCodeValidation(true)
            setUseFingerprint(true)
            showAd(false)
        }

        val placement = Placement.WALKTHROUGH
        var fragment = ShieldLockscreenFragment.create(placement.location)
        if (isPinCodePresent) {
            Utils.trackEvent("lockscreen_login_shown", placement.location)
            builder.mode = 1 // login mode
        } else {
            Utils.trackEvent("lockscreen_setup_shown", placement.location)
            builder.mode = 0 // create-new-code mode
        }
        fragment = fragment.apply {
            // This skip handler only finishes the step and logs. Unlike onViewSkiped, it shows no
            // exit prompt and does not set shieldLockscreenShown.
            setOnSkipClicked {
                notifyOnStepFinished()
                Utils.trackEvent("lockscreen_skip_clicked")
            }
        }

        if (isPinCodePresent) {
            // In login mode the stored encoded passcode, if any, is passed to the fragment, and
            // login results go to loginListener. The create listener below is set in both modes.
            shieldPref.shieldPasscode?.let { fragment.setEncodedPinCode(it) }
            fragment.setLoginListener(loginListener)
        }
        val configuration = builder.build()
        configuration.let { fragment.setConfiguration(it, shieldPref.lockscreenBackgroundColor) }
        fragment.setCodeCreateListener(codeCreateListener)
        // replace swaps out any lockscreen fragment already in the container, so a repeated
        // LiveData emission does not stack fragments.
        childFragmentManager.beginTransaction()
                .replace(R.id.lockscreen_container, fragment)
                .commitAllowingStateLoss()
    }

    companion object {
        fun create(): WalkthroughLockscreenDialog {
            return WalkthroughLockscreenDialog()
        }
    }
}
