/*
 * Shows a full-screen dialog where the user sets a security question for password recovery. The
 * isPassRedirect argument is read in onCreate and picks the description text in onCreateView.
 * onCreateView also obtains the shared ShieldPreferences instance and wires the toolbar back
 * button and the save button to PasswordRecoveryClickListener, with indices 0 and 1. onStart then
 * sizes the window once the dialog exists.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import ads.interstitial.ShieldPreferences
import app.databinding.FragmentPasswordRecoveryBinding
import com.dravirio.home.AppStyleIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils

class PasswordRecoveryFragment : DialogFragment() {
    var binding: FragmentPasswordRecoveryBinding? = null
    var recoveryCallback: ScanCallback? = null
    @JvmField
    var shieldPrefs: ShieldPreferences? = null
    var isPassRedirect: Boolean = false

    public override fun getTheme(): Int {
        return AppStyleIds.BlackBarLauncherTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.trackEventWithOptions("set_password_recovery_view_shown", null, 14, null)
        val arguments: Bundle? = getArguments()
        // Missing arguments and a missing key both give false, so the default text is the plain
        // question prompt.
        isPassRedirect = if (arguments != null) arguments.getBoolean("isPassRedirect") else false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_password_recovery, container, false)
        binding!!.setLifecycleOwner(this)
        val context = requireContext()
        // Double-checked locking: the unlocked check skips the monitor once the instance exists,
        // and the second check inside synchronized stops two threads from each creating an
        // instance.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(context)
                }
            }
        }
        // The !! holds because the block above has just ensured that an instance exists.
        shieldPrefs = ShieldPreferences.instance!!
        binding!!.passRecoveryDescription.setText(if (isPassRedirect) "It looks like you have not yet assigned a security question. Please assign one if you would like to reset your password." else "Please answer the following question. This will be used to reset your password in case you ever forget it.")
        binding!!.passRecoveryToolbar.setNavigationOnClickListener(PasswordRecoveryClickListener(this, 0))
        binding!!.passRecoverySaveBtn.setOnClickListener(PasswordRecoveryClickListener(this, 1))
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.unbind()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            dialog.getWindow()!!.setLayout(-1, -1)
            val window: android.view.Window = dialog.getWindow()!!
            CommonUtils.setWindowBackgroundColor(0, window)
        }
    }
}
