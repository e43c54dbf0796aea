package app.onboarding

import android.view.View
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the app list; if fewer than two apps have arrived by then, the loading state gives
// way to the error text and the reload button.
class LoadItemsTask(private val dialog: WalkthroughAppLockDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(10000L)
        if (dialog.items.size < 2) {
            val binding = dialog.binding ?: return
            binding.appLockLoadingIndicator.visibility = View.GONE
            binding.appLockSwipeRefresh.isRefreshing = false
            binding.errorLoadingTextview.visibility = View.VISIBLE
            binding.appLockReloadBtn.visibility = View.VISIBLE
        }
    }
}
