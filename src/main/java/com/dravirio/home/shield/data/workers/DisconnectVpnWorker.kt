/*
 * Background job that ends a VPN trial. It disconnects with code 4, makes sure the shared
 * VpnStorage exists, sets the trial end time to -1 and logs an event, and it always reports
 * success.
 */
package com.dravirio.home.shield.data.workers

import vpn.VpnController
import vpn.VpnStorage

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.dravirio.home.LauncherApp

import com.dravirio.home.util.AnalyticsUtils as EventLogger

class DisconnectVpnWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(
    context,
    workerParams
) {
    override suspend fun doWork(): Result {
        VpnController.disconnect(4)
        val application = LauncherApp.application
        // The check is repeated under a lock on the class, so concurrent workers create only one
        // storage.
        if (VpnStorage.instance == null) {
            synchronized(VpnStorage::class.java) {
                if (VpnStorage.instance == null) {
                    VpnStorage.instance = VpnStorage(application)
                }
            }
        }
        VpnStorage.instance!!.setTrialEndTime(-1L)
        EventLogger.setEvent(eventName = "vpn_trial_auto_ended")
        return Result.success()
    }
}
