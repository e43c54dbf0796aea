package com.dravirio.home.shield.ui.fragments

import app.security.WifiConnectedDevice

/**
 * The device total may be null.
 */
data class ScanStats(
    val unknownCounts: UnknownCounts,
    val totalCount: Int?,
    val connectedDevices: List<WifiConnectedDevice>?
)
