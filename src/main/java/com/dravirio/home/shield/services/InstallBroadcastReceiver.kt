package com.dravirio.home.shield.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dravirio.home.AppBootstrap

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.remoteconfig2.LauncherRemoteConfig

import timber.log.Timber

public class InstallBroadcastReceiver  : BroadcastReceiver() {

    private val experimentManager: LauncherRemoteConfig =
        AppBootstrap.getInstance().experimentManager

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Other package broadcasts, such as replacements, are ignored.
        if (action != Intent.ACTION_PACKAGE_ADDED && action != Intent.ACTION_PACKAGE_REMOVED) {
            return
        }

        // goAsync keeps the broadcast alive after onReceive returns. finish() must run exactly
        // once, which is why it sits in finally.
        val pendingResult = goAsync() // Extend broadcast time

        // This is a fresh scope for each broadcast, and nothing cancels it. The launched job alone
        // sets how long it lives.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                Timber.j("App package change detected action=$action packageName=${intent.data.toString()}")
                val shouldSync = withContext(Dispatchers.IO) {
                    experimentManager.shouldRunAppBackgroundStateSyncAfterInstallChange()
                }
                if (!shouldSync) {
                    Timber.i("Skipping install sync due to remote flag reason=feature_disabled")
                    return@launch
                }
                val syncState = syncInstalledAppsSafely(
                    applicationContext = context.applicationContext,
                )
                if (syncState.forcedBootstrap) {
                    Timber.j("Forced shield default reapply state due to package change")
                }
            } catch (e: CancellationException) {
                Timber.d(e)
            } finally {
                pendingResult.finish() // Ensure broadcast completes
            }
        }
    }
}
