package iapprompt

import androidx.viewpager2.widget.ViewPager2
import com.dravirio.home.shield.ui.fragments.iap.IapPromptFragmentAlpha
import com.dravirio.home.util.AnalyticsUtils

/** Reports each plan card the user swipes to, with the prompt's event data and the card's position. */
class PageChangeListener(private val fragment: IapPromptFragmentAlpha) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        AnalyticsUtils.trackEvent(
            "iap_sub_card_swiped",
            fragment.placement,
            8,
            mapOf(IapPromptFragmentAlpha.screenId) + fragment.prices + ("iap_card_pos" to position.toString())
        )
    }
}
