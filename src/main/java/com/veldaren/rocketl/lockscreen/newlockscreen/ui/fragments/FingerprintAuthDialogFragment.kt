/*
 * Shows a fingerprint sign-in dialog that listens to the sensor only while it is resumed, and
 * hands the icon, the status text and the result reporting to FingerprintUIHelper. The auth
 * listener has to be set with setAuthListener before the view is created, because onCreateView
 * builds the helper from it once. After that, onResume starts listening and onPause stops it.
 * mStage only ever holds FINGERPRINT, so updateStage just labels the cancel button and shows the
 * fingerprint container.
 */
package com.veldaren.rocketl.lockscreen.newlockscreen.ui.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.DialogFragment
import com.applock.launcher.R
import com.veldaren.rocketl.lockscreen.newlockscreen.data.FingerprintUIHelper
import com.veldaren.rocketl.lockscreen.newlockscreen.data.interfaces.FingerprintAuthListener

@RequiresApi(Build.VERSION_CODES.M)
class FingerprintAuthDialogFragment : DialogFragment() {

    private var mCryptoObject: FingerprintManagerCompat.CryptoObject? = null

    private var mStage = Stage.FINGERPRINT

    private var mFingerprintContent: View? = null
    private var mCancelButton: Button? = null

    private var mFingerprintCallback: FingerprintUIHelper? = null
    private var mAuthListener: FingerprintAuthListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so fields such as
        // mAuthListener and mStage survive a rotation without being set again.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.setTitle("Sign in")
        val v = inflater.inflate(R.layout.fragment_fingerprint_auth_dialog, container, false)
        mCancelButton = v.findViewById<View>(R.id.cancel_button) as Button?
        mCancelButton?.setOnClickListener { dismiss() }
        mFingerprintContent = v.findViewById(R.id.fingerprint_container)

        // Initialize the fingerprint helper and set it up
        val cm = FingerprintManagerCompat.from(requireContext())
        // If no listener was set beforehand, mFingerprintCallback stays null, and the safe calls
        // in onResume and onPause then do nothing, so the sensor is never used.
        mFingerprintCallback = mAuthListener?.let { AuthListener ->
            FingerprintUIHelper(cm,
                    (v.findViewById<View>(R.id.fingerprint_icon) as ImageView),
                    (v.findViewById<View>(R.id.fingerprint_status) as TextView),
                    AuthListener)
        }
        // This has to run after the findViewById calls above; the !! inside updateStage throws if
        // the layout has no fingerprint_container.
        updateStage()
        return v
    }

    override fun onResume() {
        super.onResume()
        if (mStage == Stage.FINGERPRINT) {
            // Listening restarts on every resume, paired with stopListening in onPause so the
            // sensor is released while the dialog is not in the foreground.
            mFingerprintCallback?.startListening(mCryptoObject)
        }
    }

    override fun onPause() {
        super.onPause()
        mFingerprintCallback?.stopListening()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun updateStage() {
        when (mStage) {
            Stage.FINGERPRINT -> {
                mCancelButton?.setText("Cancel")
                mFingerprintContent!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Calls made after onCreateView do not reach the helper, which already holds the earlier
     * listener.
     */
    fun setAuthListener(AuthListener: FingerprintAuthListener?) {
        mAuthListener = AuthListener;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Enumeration to indicate which authentication method the user is trying to authenticate with.
     */
    enum class Stage {
        FINGERPRINT }
}
