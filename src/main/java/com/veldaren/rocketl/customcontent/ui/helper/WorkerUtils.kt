/*
 * Answers whether any work with a given tag is still queued or running, by waiting on
 * WorkManager's query for that tag.
 */
package com.veldaren.rocketl.customcontent.ui.helper

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.ExecutionException
import timber.log.Timber

object WorkerUtils {
    /**
     * Waits on the future from getWorkInfosByTag, so the calling thread stalls until WorkManager
     * answers. An empty list, a failed lookup or an interrupted wait all give false. For example,
     * one SUCCEEDED entry and one ENQUEUED entry give true.
     */
    fun isWorkScheduled(tag: String, context: Context): Boolean {
        val instance = WorkManager.getInstance(context)
        val statuses = instance.getWorkInfosByTag(tag)
        try {
            var running = false
            val workInfoList = statuses.get()
            // The result is true if any work info for the tag is running or enqueued
            for (workInfo in workInfoList) {
                val state = workInfo.state
                running = running || state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
            }
            Timber.d("is work $tag scheduled: $running")
            return running
        } catch (e: ExecutionException) {
            Timber.d("is work scheduled: ExecutionException, returning false")
            e.printStackTrace()
        } catch (e: InterruptedException) {
            Timber.d("is work scheduled: InterruptedException, returning false")
            e.printStackTrace()
        }
        return false
    }
}
