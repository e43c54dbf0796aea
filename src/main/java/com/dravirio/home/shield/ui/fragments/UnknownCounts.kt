package com.dravirio.home.shield.ui.fragments

/**
 * Each count may be null, which is distinct from zero.
 */
data class UnknownCounts(
    val nameUnknownCount: Int?,
    val macUnknownCount: Int?,
    val manufacturerUnknownCount: Int?
) {
    /** The three counts together; null when the scan had no device list. */
    val totalUnknownCount: Int?
        get() = if (nameUnknownCount == null && macUnknownCount == null && manufacturerUnknownCount == null) null
        else (nameUnknownCount ?: 0) + (macUnknownCount ?: 0) + (manufacturerUnknownCount ?: 0)
}
