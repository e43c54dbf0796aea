package iapprompt

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Pulls the neighbouring plan cards toward the centre by offsetPx per page, so their edges peek in. */
class PageTransformer(private val offsetPx: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -offsetPx * position
    }
}
