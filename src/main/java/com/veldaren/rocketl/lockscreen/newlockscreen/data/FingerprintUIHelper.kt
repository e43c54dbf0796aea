/*
 * Runs a fingerprint prompt: it starts authentication, shows its progress in an icon and a text
 * view, and passes the final outcome to a listener. startListening opens a session only when
 * hardware and enrolled prints exist, and stopListening cancels it. Errors and help messages
 * revert to the idle prompt after 1600 ms through one shared runnable. A self-cancel flag set by
 * stopListening stops the error that cancellation causes from reaching the user or the listener.
 */
package com.veldaren.rocketl.lockscreen.newlockscreen.data

import android.os.Build
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import com.applock.launcher.R
import com.veldaren.rocketl.lockscreen.newlockscreen.data.interfaces.FingerprintAuthListener

@RequiresApi(Build.VERSION_CODES.M)
class FingerprintUIHelper(private val mFingerprintManager: FingerprintManagerCompat, private val mIcon: ImageView,
                          private val mErrorTextView: TextView, private val mCallback: FingerprintAuthListener) : FingerprintManagerCompat.AuthenticationCallback() {

    /**
     * Non-null only while a session is active. stopListening uses it to tell whether there is
     * anything to cancel.
     */
    private var mCancellationSignal: CancellationSignal? = null

    /**
     * Restores the idle prompt. showError schedules it, and success removes it so a pending reset
     * cannot overwrite the success message.
     */
    private val mResetErrorTextRunnable = Runnable {
        mErrorTextView.setTextColor(mErrorTextView.resources.getColor(R.color.shield_hint_color, null))
        mErrorTextView.text = "Touch sensor"
        mIcon.setImageResource(R.drawable.ic_fingerprint_scan)
    }

    val isFingerprintAuthAvailable: Boolean
        get() = mFingerprintManager.isHardwareDetected && mFingerprintManager.hasEnrolledFingerprints()

    /**
     * Marks whether the current session ended through stopListening, so that the error callback
     * can ignore it.
     */
    private var mSelfCancelled: Boolean = false

    /**
     * Start fingerprint authentication
     *
     * @param cryptoObject Object associated with the call
     */
    fun startListening(cryptoObject: FingerprintManagerCompat.CryptoObject?) {
        if (!isFingerprintAuthAvailable) {
            return
        }
        mCancellationSignal = CancellationSignal()
        // Cleared for each new session so that real errors from it are shown.
        mSelfCancelled = false
        mFingerprintManager.authenticate(cryptoObject, 0, mCancellationSignal, this, null)
        mIcon.setImageResource(R.drawable.ic_fingerprint_scan)
    }

    /**
     * Cancel the fingerprint authentication
     */
    fun stopListening() {
        if (mCancellationSignal != null) {
            // Set before cancel(), because cancelling makes the framework report an error that
            // must be ignored.
            mSelfCancelled = true
            mCancellationSignal!!.cancel()
            mCancellationSignal = null
        }
    }

    /**
     * fingerprint authentication error
     *
     * @param errMsgId   Error Id
     * @param errString the error message to display
     */
    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        if (!mSelfCancelled) {
            showError(errString)
            // The listener is told after 1600 ms, the same delay as the text reset, so the message
            // stays visible first.
            mIcon.postDelayed({ mCallback.onError() },
                    1600L)
        }
    }

    /**
     * @param helpMsgId Help message id
     * @param helpString the help message
     */
    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        // Help messages use the warning style and reset timer. Authentication keeps running.
        showError(helpString)
    }

    override fun onAuthenticationFailed() {
        showError("Fingerprint not recognized. Try again")
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        // Stops a pending reset from replacing the success state.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable)
        mIcon.setImageResource(R.drawable.ic_check_green)
        mErrorTextView.setTextColor(mErrorTextView.resources.getColor(R.color.shield_success_color, null))
        mErrorTextView.text = "Fingerprint recognized"
        // The short delay lets the check icon appear before the listener acts.
        mIcon.postDelayed({ mCallback.onAuthenticated() }, 200L)
    }

    /**
     * @param error the message to display
     */
    private fun showError(error: CharSequence) {
        mIcon.setImageResource(R.drawable.ic_warning_red)
        mErrorTextView.text = error
        mErrorTextView.setTextColor(mErrorTextView.resources.getColor(R.color.shield_warning_color, null))
        // Removing before posting restarts the timer instead of stacking resets. With failures at
        // 0 and 1000 ms, the prompt resets at 2600 ms.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable)
        mErrorTextView.postDelayed(mResetErrorTextRunnable, 1600L)
    }
}
