/*
 * Resolves the ViewModelProvider.Factory to use for the ad feed's lazily supplied view model
 * owner, in the form of a factory-producer function. The lazy value must be a ViewModelStoreOwner
 * or the cast throws. If that owner offers a default factory, that factory is returned; otherwise
 * the fragment's own default factory is. Both action-key branches take the same path.
 */
package app.home.adfeed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment

class AdFeedViewModelFactory(
    private val adFeedFragment: AdFeedFragment,
    private val inlineProvider: Lazy<*>,
    private val actionKey: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        when (actionKey) {
            0 -> {
                // Reading inlineProvider.value creates the lazy owner on the first call.
                val defaultFactory = (((this.inlineProvider.value as ViewModelStoreOwner)
                        as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: adFeedFragment.defaultViewModelProviderFactory)
                return defaultFactory
            }
            else -> {
                val factory = (((this.inlineProvider.value as ViewModelStoreOwner)
                        as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: adFeedFragment.defaultViewModelProviderFactory)
                return factory
            }
        }
    }
}
