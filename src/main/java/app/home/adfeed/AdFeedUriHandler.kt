/*
 * Handles a URI chosen in the ad feed in three steps. It starts a background thread carrying the
 * URL text and item name, launches a history search on the fragment's secondary view model, and
 * then asks the fragment to open the URI with the three stored search labels. The search coroutine
 * is not joined, so openSearchResult is called without waiting for it to finish.
 */
package app.home.adfeed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.search.viewmodel.HistoryViewModel
import com.dravirio.home.LauncherApp
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import kotlinx.coroutines.launch

class AdFeedUriHandler(
    private val adFeedFragment: AdFeedFragment,
    private val itemName: String,
    private val searchPGKey: String,
    private val searchOnUrlKey: String,
    private val searchOnUrlLabel: String
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val urlStr = uri.toString()
        val itemNameVal = itemName

        if (urlStr != null) {
            val app = LauncherApp.instance
            Thread(com.unity3d.ads.DispatchTask(app, urlStr, 5, itemNameVal)).start()
        }

        val viewModelObj = adFeedFragment.secondaryViewModel.value
        // The cast throws ClassCastException if the secondary view model is not a
        // HistoryViewModel, and that happens before the URI is opened.
        val vm = viewModelObj as HistoryViewModel
        val scope = vm.viewModelScope
        val coroutineJob = scope.launch { vm.search(itemNameVal, urlStr) }
        val fragRef: AdFeedFragment = adFeedFragment
        val keyLabel: String = searchPGKey
        val sourceStr: String = searchOnUrlKey
        val optionStr: String = searchOnUrlLabel
        fragRef.openSearchResult(uri, keyLabel, sourceStr, optionStr)
    }
}
