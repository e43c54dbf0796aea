/*
 * Waits 1200 ms and then, if search is still active, the field still has focus and the query is
 * empty, binds the buzzword tag view, shows the buzzword and suggestion views, and prepares ads.
 * The ad step attaches the container as holder if none is set, disposes a live ads provider, and
 * calls AnalyticsUtils.updateConsent with a WrappedHolder around the controller. Cancelling the
 * coroutine during the delay ends it with nothing shown, which is how SearchFocusListener drops
 * stale runs.
 */
package com.dravirio.home.allapps

import android.view.View
import app.shield2.WrappedHolder
import com.dravirio.home.ResourceIds
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.RMTagView
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.concurrent.RejectedExecutionException

internal class SearchIdleCoroutine(private val container: AllAppsContainerView) {

    suspend fun run() {
        // delay is cancellable, so cancelling idleJob here throws CancellationException and
        // nothing below runs.
        delay(1200L)

        val searchField = this.container
        val queryEditable = searchField.searchInput?.text
        val queryString = queryEditable?.toString() ?: ""

        // All three conditions are checked again because focus, query or the shared flag may have
        // changed during the wait.
        if (AllAppsContainerView.isSearchActive && searchField.searchInput?.hasFocus() == true && queryString.length <= 0) {
            val arrangedTagView =
                searchField.findViewById<RMTagView>(ResourceIds.all_apps_buzzword_tagview)

            // The lookup is repeated on every run and may store null, in which case both listener
            // blocks are skipped.
            searchField.buzzwordTagView = arrangedTagView

            val tagView = searchField.buzzwordTagView
            if (tagView != null) {
                val binder = ContainerViewBinder(searchField)
                tagView.setTagDrawnListener(binder)
            }

            val tagView2 = searchField.buzzwordTagView
            if (tagView2 != null) {
                val listener = ContainerViewBinder(searchField)
                tagView2.setOnTagClickListener(listener)
            }

            searchField.buzzwordContainer?.setVisibility(View.VISIBLE)
            searchField.suggestionsHeader?.setVisibility(View.VISIBLE)

            val adController = searchField.adController
            // The container becomes holder only if none is set, so an existing holder is kept.
            if (adController.holder == null) {
                adController.holder = searchField
            }

            try {
                val existingProvider = adController.adsProvider
                // Only a provider that is present and not yet disposed is disposed.
                if (existingProvider != null && !existingProvider.isDisposed()) {
                    val providerNative = adController.adsProvider!!
                    providerNative.dispose()
                }
                AnalyticsUtils.updateConsent(false, WrappedHolder(adController))
            } catch (e: RejectedExecutionException) {
                Timber.j(e, "error")
            } catch (e: IllegalStateException) {
                Timber.j(e, "error")
            }
        }
    }
}
