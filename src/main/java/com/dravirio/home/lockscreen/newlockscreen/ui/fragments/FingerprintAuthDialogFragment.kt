/*
 * Shows a dialog that asks for a fingerprint and runs fingerprint authentication while the dialog
 * is in the foreground. onCreateView inflates the layout and builds a FingerprintPresenter, but
 * only if setCallback supplied a callback beforehand. The presenter holds the manager, icon,
 * status view, callback and a reset task. onResume starts authentication with a fresh
 * CancelHolder, and onPause cancels through that holder. The holder and the selfCancelled flag
 * carry state between those two methods. Without a callback the presenter stays null, both
 * lifecycle methods do nothing, and only the cancel button works.
 */
package com.dravirio.home.lockscreen.newlockscreen.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import app.adapter3.DelegatingAdapter

import app.fingerprint.FingerprintCallback
import fingerprint.FingerprintHelper
import app.fingerprint.FingerprintUtils

import app.fingerprint.FingerprintPresenter
import com.dravirio.home.DrawableResources
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.shield.ui.fragments.DispatchingClickListener

import tasks.DelayedTask

import sdk.CancelHolder

class FingerprintAuthDialogFragment : DialogFragment() {
    private val authType = AuthType.FINGERPRINT

    /**
     * This must be set through setCallback before onCreateView runs; a later call is not passed to
     * the presenter.
     */
    private var callback: DelegatingAdapter? = null
    private var fingerprintHelper: FingerprintPresenter? = null

    var cancelButton: Button? = null
    private var fingerprintContainer: View? = null

    fun setCallback(callback: DelegatingAdapter?) {
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A retained instance survives configuration changes, so the callback and presenter fields
        // stay in place when the activity is recreated.
        retainInstance = true
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getDialog()!!.setTitle("Sign in")
        val v: View = inflater.inflate(LayoutIds.fragment_fingerprint_auth_dialog, container, false)
        cancelButton = v.findViewById<Button>(ResourceIds.cancel_button)

        cancelButton?.setOnClickListener(
            DispatchingClickListener(
                this,
                14
            )
        )

        fingerprintContainer = v.findViewById(ResourceIds.fingerprint_container)

        val fingerprintManager = FingerprintHelper(requireContext())
        // If callback is null, fingerprintHelper stays null, and onPause and onResume skip all
        // fingerprint work.
        fingerprintHelper =
            callback?.let {
                val icon = v.findViewById<View>(ResourceIds.fingerprint_icon) as ImageView
                val status = v.findViewById<View>(ResourceIds.fingerprint_status) as TextView
                FingerprintPresenter().apply {
                    manager = fingerprintManager
                    this.icon = icon
                    this.status = status
                    callback = it
                    resetTask = DelayedTask(this, 1)
                }
            }

        // authType is always FINGERPRINT, so this branch always runs and returns the inflated view
        // with the fingerprint container shown.
        return when (authType) {
            AuthType.FINGERPRINT -> {
                cancelButton?.text = "Cancel"
                fingerprintContainer!!.visibility = View.VISIBLE
                v
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stop listening for fingerprints and mark the cancellation as self-initiated
        val helper = fingerprintHelper
        if (helper != null) {
            val holder = helper.cancelHolder as CancelHolder?
            if (holder != null) {
                helper.selfCancelled = true
                holder.cancel()
                // Clearing the holder means a second onPause without a resume in between skips the
                // cancel.
                helper.cancelHolder = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (authType == AuthType.FINGERPRINT) {
            val helper = fingerprintHelper
            if (helper != null) {
                val manager = helper.manager as FingerprintHelper
                val fingerprintManager = FingerprintUtils.getFingerprintManager(manager.context)
                // Authentication starts only when a fingerprint manager is obtained and both
                // FingerprintUtils checks pass. Otherwise no holder is created and nothing is
                // listening.
                if (fingerprintManager != null && FingerprintUtils.isHardwareDetected(fingerprintManager)) {
                    val enrolledManager = FingerprintUtils.getFingerprintManager(manager.context)
                    if (enrolledManager != null && FingerprintUtils.hasEnrolledFingerprints(enrolledManager)) {
                        val holder = CancelHolder()
                        helper.cancelHolder = holder
                        // Setting selfCancelled back to false clears the mark left by the previous
                        // onPause before the new attempt starts.
                        helper.selfCancelled = false
                        val authManager = helper.manager as FingerprintHelper
                        // Lazily create the platform signal, cancelling it at once if already cancelled
                        val cancellationSignal: CancellationSignal? =
                            synchronized(holder) {
                                if (holder.signal == null) {
                                    val newSignal = CancellationSignal()
                                    holder.signal = newSignal
                                    if (holder.isCanceled) {
                                        newSignal.cancel()
                                    }
                                }
                                holder.signal
                            }
                        val platformManager = FingerprintUtils.getFingerprintManager(authManager.context)
                        if (platformManager != null) {
                            // FingerprintCallback wraps the presenter, so results reach the object
                            // that holds the icon, status view and callback.
                            FingerprintUtils.authenticate(
                                platformManager,
                                FingerprintUtils.toCryptoObject(null),
                                cancellationSignal,
                                0,
                                FingerprintCallback(helper),
                                null
                            )
                        }
                        (helper.icon as ImageView).setImageResource(DrawableResources.ic_fingerprint_scan)
                    }
                }
            }
        }
    }

    internal enum class AuthType {
        FINGERPRINT
    }
}
