package app.fingerprint

import android.hardware.fingerprint.FingerprintManager
import android.widget.ImageView
import android.widget.TextView
import com.android.billingclient.api.s_2
import com.dravirio.home.R
import compat.ColorCompat
import tasks.DelayedTask

/** Forwards fingerprint authentication events to the prompt's icon and status views. */
@Suppress("DEPRECATION")
class FingerprintCallback(val presenter: s_2) : FingerprintManager.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Error handling is skipped entirely when presenter.a is set.
        if (presenter.a) return
        presenter.e(errString)
        (presenter.c as ImageView).postDelayed(DelayedTask(presenter, 2), 1600)
    }

    /**
     * A failed attempt is not an error: the sensor keeps scanning, so only the status text
     * changes.
     */
    override fun onAuthenticationFailed() {
        presenter.e("Fingerprint not recognized. Try again")
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
        presenter.e(helpString)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        FingerprintUtils.logResult(FingerprintUtils.toRecord(result))
        // The pending presenter.g task is removed first so it does not run after the success state
        // is shown.
        val task = presenter.g as DelayedTask
        (presenter.d as TextView).removeCallbacks(task)
        (presenter.c as ImageView).setImageResource(R.drawable.ic_check_green)
        (presenter.d as TextView).setTextColor(ColorCompat.getColor((presenter.d as TextView).context, R.color.shield_success_color))
        (presenter.d as TextView).text = "Fingerprint recognized"
        (presenter.c as ImageView).postDelayed(DelayedTask(presenter, 0), 200)
    }
}
