package com.veldaren.rocketl.customcontent.ui.fragments

import androidx.work.WorkManager
import com.veldaren.rocketl.LauncherApp

/**
 * Supplies the [WorkManager] instance for the wifi scanner's lazy delegate.
 */
internal object WifiScannerWorkManagerProvider: () -> WorkManager {
    override fun invoke(): WorkManager {
        // Uses the application context, so no activity or fragment is held.
        return WorkManager.getInstance(LauncherApp.application.applicationContext)
    }
}
