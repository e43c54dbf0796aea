package com.dravirio.home.util

/**
 * Receives the tracking parameters string once it is built, to complete a search URL.
 */
interface UrlReadyListener {
    fun onReady(url: String)
}
