/*
 * Defers a history-visit write until run() is called. Each task captures a receiver and two
 * payload values, and run() picks a branch by the integer type. Type 5 writes the visit through
 * the store for a LauncherApp directly. Types 9 and 10 first cache the store on a fragment, then
 * record the visit, logging selected failures instead of rethrowing them.
 */
package com.unity3d.ads

import android.database.sqlite.SQLiteException
import com.dravirio.home.LauncherApp
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment
import app.search.HistoryStore
import java.io.Serializable
import timber.log.Timber

/**
 * Runs one of several deferred calls, selected by [type], using the captured [target], [first] and [second].
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run(); only 5, 9 and 10 do anything.
     */
    @JvmField
    val type: Int

    @JvmField
    val target: Any?

    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    constructor(target: Any?, second: Serializable?, first: Any?, type: Int) {
        this.type = type
        this.target = target
        this.second = second
        this.first = first
    }

    /**
     * Sets the same fields as the first constructor with the arguments reordered; unlike it, this
     * one accepts any value for second, not just a Serializable.
     */
    constructor(target: Any?, first: Any?, type: Int, second: Any?) {
        this.type = type
        this.target = target
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target, first and second to the types it expects, so a mismatched
        // payload for a given type throws ClassCastException here. Any other type does nothing.
        when (type) {
            5 -> {
                val launcherApp = target as LauncherApp
                val url = first as String?
                val title = second as String?
                try {
                    // Any Throwable from getting the store or writing the visit is caught and
                    // logged, so a failed write never propagates out of run().
                    HistoryStore.getInstance(launcherApp).visitItem(url, title)
                } catch (th: Throwable) {
                    Timber.e(th, "visitHistoryItem failed")
                }
            }
            9 -> {
                val newSearchFragment = target as NewSearchFragment
                val url = first as String?
                val title = second as String?
                try {
                    // The store is fetched once and cached on the fragment, so later tasks for the
                    // same fragment reuse it; context!! throws NullPointerException when the
                    // fragment has no context, and the catch below logs that.
                    if (newSearchFragment.unusedHelper == null) {
                        newSearchFragment.unusedHelper = HistoryStore.getInstance(newSearchFragment.context!!)
                    }
                    val historyStore = newSearchFragment.unusedHelper
                    historyStore!!.visitItem(url, title)
                } catch (e: IllegalStateException) {
                    // Only these three exception types are caught and logged; any other exception
                    // escapes run().
                    Timber.c("IllegalStateException in updateHistory")
                } catch (e: NullPointerException) {
                    Timber.c("NullPointerException in updateHistory")
                } catch (e: SQLiteException) {
                    Timber.c("SQLiteException in updateHistory")
                }
            }
            10 -> {
                val searchFragment = target as SearchFragment
                val url = first as String?
                val title = second as String?
                try {
                    // Same caching and error handling as type 9, but the store is kept in
                    // extraHolder on a SearchFragment.
                    if (searchFragment.extraHolder == null) {
                        searchFragment.extraHolder = HistoryStore.getInstance(searchFragment.context!!)
                    }
                    val historyStore = searchFragment.extraHolder
                    historyStore!!.visitItem(url, title)
                } catch (e: IllegalStateException) {
                    Timber.c("IllegalStateException in updateHistory")
                } catch (e: NullPointerException) {
                    Timber.c("NullPointerException in updateHistory")
                } catch (e: SQLiteException) {
                    Timber.c("SQLiteException in updateHistory")
                }
            }
        }
    }
}
