/*
 * Handles focus changes around the all-apps search field, with behaviour picked by the mode given
 * at construction. Mode 0 hands focus on to the container's focusTarget. Any other mode drives
 * search state: gaining focus marks search active, tracks an analytics event, hides suggestions
 * and buzzwords, and (unless AI search is enabled) restarts an idle coroutine that may show them
 * again. Losing focus resets the shared isSearchActive flag, cancels that coroutine and the search
 * job, and clears an empty query.
 */
package com.dravirio.home.allapps

import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import android.view.View
import com.dravirio.home.util.AnalyticsUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

internal class SearchFocusListener(
    private val container: AllAppsContainerView,
    private val mode: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val searchContainer = this.container

        when (mode) {
            0 -> {
                if (hasFocus) {
                    // Throws NullPointerException when focusTarget is null.
                    searchContainer.focusTarget!!.requestFocus()
                } else if (AllAppsContainerView.isSearchActive) {
                    // No additional action required when focus is lost while search is active
                }
            }

            else -> {
                if (hasFocus) {
                    // A cancelled Job cannot be reused as a parent, and focus loss below cancels
                    // searchJob, so each refocus after a loss gets a fresh Job.
                    val useSuspending = searchContainer.searchJob.isCancelled
                    if (useSuspending) {
                        searchContainer.searchJob = Job()
                    }

                    Timber.a("Search clicked in all apps drawer")
                    AnalyticsUtils.trackEventMapped(
                        Event(
                            "all_apps_search_bar_tapped",
                            EventType.Click,
                            EventLevel.Info,
                            EventStatus.Active,
                            "all_apps_search_bar_location"
                        ), false
                    )

                    // The flag lives on the companion, so every container shares it.
                    AllAppsContainerView.isSearchActive = true
                    searchContainer.suggestionsHeader?.setVisibility(View.GONE)

                    if (!searchContainer.isAiSearchEnabled()) {
                        searchContainer.buzzwordContainer?.setVisibility(View.GONE)
                        // Cancelling first keeps at most one idle coroutine pending, so rapid
                        // refocusing restarts the 1200 ms wait.
                        searchContainer.idleJob?.cancel()
                        searchContainer.idleJob = searchContainer.launch {
                            SearchIdleCoroutine(searchContainer).run()
                        }
                    } else {
                        searchContainer.buzzwordContainer?.setVisibility(View.GONE)
                    }
                    // Buzzword tags and ads are shown by SearchIdleCoroutine once the field
                    // has stayed focused and empty for 1200ms.
                } else {
                    AllAppsContainerView.isSearchActive = false
                    searchContainer.idleJob?.cancel()
                    searchContainer.idleJob = null

                    // With no searchInput the text is null and toString gives the string "null",
                    // so clearSearch is skipped.
                    val queryText = searchContainer.searchInput?.text.toString()
                    if (queryText.isEmpty()) {
                        searchContainer.clearSearch()
                    }

                    searchContainer.searchJob.cancel()
                }
            }
        }
    }
}
