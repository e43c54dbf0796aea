package app.fingerprint

import android.hardware.fingerprint.FingerprintManager
import android.widget.ImageView
import android.widget.TextView
import com.dravirio.home.R
import compat.ColorCompat
import tasks.DelayedTask

/** Forwards fingerprint authentication events to the prompt's icon and status views. */
@Suppress("DEPRECATION")
class FingerprintCallback(val presenter: FingerprintPresenter) : FingerprintManager.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Error handling is skipped entirely when presenter.selfCancelled is set.
        if (presenter.selfCancelled) return
        presenter.showError(errString)
        (presenter.icon as ImageView).postDelayed(DelayedTask(presenter, 2), 1600)
    }

    /**
     * A failed attempt is not an error: the sensor keeps scanning, so only the status text
     * changes.
     */
    override fun onAuthenticationFailed() {
        presenter.showError("Fingerprint not recognized. Try again")
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
        presenter.showError(helpString)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        FingerprintUtils.toCryptoObject(result?.cryptoObject)
        // The pending presenter.resetTask task is removed first so it does not run after the success state
        // is shown.
        val task = presenter.resetTask as DelayedTask
        (presenter.status as TextView).removeCallbacks(task)
        (presenter.icon as ImageView).setImageResource(R.drawable.ic_check_green)
        (presenter.status as TextView).setTextColor(ColorCompat.getColor((presenter.status as TextView).context, R.color.shield_success_color))
        (presenter.status as TextView).text = "Fingerprint recognized"
        (presenter.icon as ImageView).postDelayed(DelayedTask(presenter, 0), 200)
    }
}
