/*
 * A Callable that parses urlString into an android.net.Uri when run, so the work can be submitted
 * to an executor.
 */
package com.dravirio.home

import android.net.Uri
import com.dravirio.home.util.AnalyticsUtils
import java.util.concurrent.Callable

class ParseUriTask(
    val searchQuery: SearchQueryListener,
    val urlString: String
) : Callable<Any> {

    override fun call(): Any {
        val stringValue = urlString
        if (stringValue.contains("google.com")) {
            AnalyticsUtils.mutex
            searchQuery.query
        }
        return Uri.parse(stringValue)
    }
}
