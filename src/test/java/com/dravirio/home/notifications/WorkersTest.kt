package com.dravirio.home.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dravirio.home.StartProgram
import com.dravirio.home.defaultlauncher.newdefault.DefaultLauncherWorker
import com.dravirio.home.shield.data.workers.AntivirusPushWorker
import com.dravirio.home.shield.data.workers.SearchPushWorker
import com.dravirio.home.shield.services.AppCheckService
import com.dravirio.home.shield.services.BootCompletedReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executors

/** Parameters for running a worker directly in a test: a fresh executor per call, no-op progress and foreground updates. */
internal fun workerParams(): WorkerParameters {
    val executor = Executors.newSingleThreadExecutor()
    return WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, executor,
        WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
        { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
    )
}

/** Job 3: each worker posts its notification when its condition holds, and boot re-schedules what it should. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun run(worker: CoroutineWorker): ListenableWorker.Result = runBlocking { worker.doWork() }

    private fun posted(id: Int) = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(id)

    @Test
    fun returnToAppPostsItsReminder() {
        assertEquals(ListenableWorker.Result.success(), run(ReturnToAppPushWorker(context, workerParams())))
        assertEquals("com.applock.launcher.action.RETURN_SHIELD", shadowOf(posted(8675309).contentIntent).savedIntent.action)
    }

    @Test
    fun makeDefaultIsPostedWhileTheLauncherIsNotDefault() {
        StartProgram.installDeviceHome(RuntimeEnvironment.getApplication())
        assertEquals(ListenableWorker.Result.success(), run(DefaultLauncherWorker(context, workerParams())))
        assertEquals("action_set_default_launcher", shadowOf(posted(223).contentIntent).savedIntent.action)
    }

    @Test
    fun searchAndAntivirusRemindersArePosted() {
        run(SearchPushWorker(context, workerParams()))
        assertNotNull(posted(8675309))
        run(AntivirusPushWorker(context, workerParams()))
        assertNotNull(posted(237))
    }

    @Test
    @Config(sdk = [34])
    fun bootStartsTheAppCheckServiceWhenItsPermissionsHold() {
        // Not the default launcher, overlay and usage access granted, below API 35.
        StartProgram.installDeviceHome(RuntimeEnvironment.getApplication())
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        shadowOf(context.getSystemService(android.app.AppOpsManager::class.java))
            .setMode("android:get_usage_stats", android.os.Process.myUid(), context.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        BootCompletedReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(AppCheckService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
    }
}
