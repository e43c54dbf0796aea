package com.dravirio.home.util

/** Picks the apps, by package name, whose status flags an update applies to. */
fun interface PackageFilter {
    fun matches(packageName: String): Boolean
}
