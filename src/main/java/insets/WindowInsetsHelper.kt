package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps an edge-to-edge screen's content clear of the system bars by padding a view with their
 * insets; [kind] 3: the top (status bar), 2: the bottom (navigation bar).
 */
class WindowInsetsHelper(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (kind == 3) {
            v.setPadding(v.paddingLeft, bars.top, v.paddingRight, v.paddingBottom)
        } else {
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
        }
        return insets
    }
}
