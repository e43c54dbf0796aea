package callbacks

import android.view.View
import com.dravirio.home.shield.ui.fragments.FAQFragment

/**
 * Premium-state observer of a fragment; kind 9: the FAQ shows its unsubscribe question only to a
 * subscriber.
 */
class FragmentCallback(private val fragment: Any, private val kind: Int) : (Boolean?) -> Unit {

    override fun invoke(isSubscribed: Boolean?) {
        when (kind) {
            9 -> (fragment as FAQFragment).binding?.apply {
                val visibility = if (isSubscribed == true) View.VISIBLE else View.GONE
                shieldFaqSubscribeQ.visibility = visibility
                unsubDivider.visibility = visibility
            }
        }
    }
}
