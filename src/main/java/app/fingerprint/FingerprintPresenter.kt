package app.fingerprint

import android.widget.ImageView
import android.widget.TextView
import com.dravirio.home.ColorResIds
import com.dravirio.home.DrawableResources

/**
 * State of the fingerprint prompt: the sensor helper, the icon and status views, the dialog's
 * callback, the running cancellation holder and the task that resets the status text.
 */
class FingerprintPresenter {
    /** Set while the prompt cancels itself, so the error that follows is not shown. */
    @JvmField var selfCancelled = false
    @JvmField var manager: Any? = null
    @JvmField var icon: Any? = null
    @JvmField var status: Any? = null
    @JvmField var callback: Any? = null
    @JvmField var cancelHolder: Any? = null
    @JvmField var resetTask: Any? = null

    /** Shows [error] in warning style; the hint comes back 1600 ms after the latest message. */
    fun showError(error: CharSequence) {
        val statusView = status as TextView
        (icon as ImageView).setImageResource(DrawableResources.ic_warning_red)
        statusView.text = error
        statusView.setTextColor(statusView.resources.getColor(ColorResIds.shield_warning_color, null))
        statusView.removeCallbacks(resetTask as Runnable)
        statusView.postDelayed(resetTask as Runnable, 1600L)
    }
}
