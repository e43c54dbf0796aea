package touch

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the browser's URL bar; it consumes nothing, so the bar handles every touch
 * itself.
 */
class LayoutIdMap(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = false
}
