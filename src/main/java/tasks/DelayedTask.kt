package tasks

import android.widget.ImageView
import android.widget.TextView
import app.adapter3.DelegatingAdapter
import app.fingerprint.FingerprintPresenter
import com.dravirio.home.ColorResIds
import com.dravirio.home.DrawableResources

/**
 * Delayed step of the fingerprint prompt: 0 reports success to the callback, 1 resets the status
 * text to the hint, 2 reports the failure to the callback.
 */
class DelayedTask(private val presenter: FingerprintPresenter, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (presenter.callback as DelegatingAdapter).onFingerprintSuccessful()
            1 -> {
                val status = presenter.status as TextView
                status.setTextColor(status.resources.getColor(ColorResIds.shield_hint_color, null))
                status.text = "Touch sensor"
                (presenter.icon as ImageView).setImageResource(DrawableResources.ic_fingerprint_scan)
            }
            else -> (presenter.callback as DelegatingAdapter).onFingerprintLoginFailed()
        }
    }
}
