package com.dravirio.home.util

/** Turns an app's status flags into their new value (for example sets or clears one flag). */
fun interface AppListStore {
    fun apply(flags: Int): Int
}
