package com.dravirio.home.shield.ui.fragments

/**
 * The device total may be null, and deviceList elements are untyped.
 */
data class ScanStats(
    val unknownCounts: UnknownCounts,
    val totalDevicesCount: Int?,
    val deviceList: ArrayList<Any>
)
