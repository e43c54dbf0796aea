package com.dravirio.home

import androidx.lifecycle.Observer
import com.dravirio.home.shield.data.models.App
import timber.log.Timber

/**
 * Follows the launcher view model's list of installed apps.
 */
class LauncherStateObserver(private val launcher: MainLauncher) : Observer<List<App>> {
    override fun onChanged(value: List<App>) {
        Timber.a("Launcher apps state: %d apps", value.size)
    }
}
