package com.dravirio.home.shield.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dravirio.home.AppBootstrap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import app.install.InstallReceiverCoroutine
import app.remoteconfig2.LauncherRemoteConfig

import timber.log.Timber

public class InstallBroadcastReceiver  : BroadcastReceiver() {

    val experimentManager: LauncherRemoteConfig =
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
        // once, which is why InstallReceiverCoroutine calls it in finally.
        val pendingResult = goAsync() // Extend broadcast time

        // This is a fresh scope for each broadcast, and nothing cancels it. The launched job alone
        // sets how long it lives.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            Timber.j("App package change detected action=$action packageName=${intent.data.toString()}")
            // Records or forgets the package and, when enabled, scans a new one; finishes the
            // broadcast when done.
            InstallReceiverCoroutine(pendingResult, this@InstallBroadcastReceiver, context, intent, action).run()
        }
    }
}
