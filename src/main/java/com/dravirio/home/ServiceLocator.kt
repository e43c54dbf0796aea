package com.dravirio.home

import androidx.work.WorkManager

/** Shared services the walkthrough reads; initialize() must run first. */
object ServiceLocator {
    lateinit var workManager: WorkManager

    fun initialize() {
        workManager = WorkManager.getInstance(LauncherApp.application)
    }
}
