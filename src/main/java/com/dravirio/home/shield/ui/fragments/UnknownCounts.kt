package com.dravirio.home.shield.ui.fragments

/**
 * Each count may be null, which is distinct from zero.
 */
data class UnknownCounts(
    val nameUnknownCount: Int?,
    val macAddressUnknownCount: Int?,
    val vendorUnknownCount: Int?
)
