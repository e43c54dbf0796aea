/*
 * Runs a foreground service that checks every 750 ms which app is in front and, when an app marked
 * locked in the repository comes to the front, opens TransparentActivity to ask for a PIN. A START
 * intent makes the service foreground and launches one polling coroutine. Each pass runs
 * checkAppEvent, which reads getForegroundPackage, calls onAppClosed and then onAppOpened on a
 * switch, and records timing with fetchLastUsedTime. The passes and the PIN result receiver share
 * lastUnlockTime, currentPackage, lastUsedTimes and pinShowing. onCreate must run first because it
 * sets up the repository, the receiver and the notification channel that the START notification
 * uses.
 */
package com.dravirio.home.shield.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.dravirio.home.DrawableResources
import com.dravirio.home.shield.data.database.ShieldDatabase
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.data.workers.ShieldDatabaseWorker
import com.dravirio.home.shield.ui.activities.TransparentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.shield.apps.AppRepository

import timber.log.Timber

public class AppCheckService : Service() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and onDestroy cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds the single polling loop, so repeated START intents do not start a second loop.
     */
    private var appCheckJob: Job? = null
    private lateinit var appsRepository: AppRepository
    private var currentPackage: String? = null
    /**
     * Time of the last successful PIN, or DEFAULT_VALUE (0) while no unlock is in effect. While it
     * is 0, every poll treats the foreground app as newly opened.
     */
    private var lastUnlockTime: Long = DEFAULT_VALUE.toLong()
    private var pinShowing = false

    /**
     * Maps a package name to the lastTimeUsed seen by fetchLastUsedTime. A package not yet seen
     * reads as 0, so its elapsed time is the whole current epoch time and passes the 50000 ms
     * test.
     */
    private val lastUsedTimes = HashMap<String, Long>()

    /**
     * TransparentActivity reports the PIN result. A right PIN lets the app through until the user
     * leaves it; a wrong one leaves lastUnlockTime at DEFAULT_VALUE, so the next poll asks again.
     */
    private val pinResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.your.package.ACTION_PIN_SUCCESS") {
                lastUnlockTime = System.currentTimeMillis()
            }
            // Both success and failure clear pinShowing, so a later poll can show the PIN screen
            // again.
            pinShowing = false
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        ShieldDatabase.getInstance(applicationContext) // ensure DB is ready
        appsRepository = AppRepository.getInstance(application)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val syncRequest = PeriodicWorkRequest.Builder(
            ShieldDatabaseWorker::class.java,
            12,
            TimeUnit.HOURS
        ).setConstraints(constraints).build()

        // KEEP leaves a sync that is already enqueued alone, so recreating the service does not
        // restart its 12-hour period.
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork("shield_db_sync", ExistingPeriodicWorkPolicy.KEEP, syncRequest)

        // Register the PIN result receiver
        val intentFilter = IntentFilter().apply {
            addAction("com.your.package.ACTION_PIN_SUCCESS")
            addAction("com.your.package.ACTION_PIN_FAILURE")
        }
        // From API 33, a receiver for broadcasts that are not from the system needs an export
        // flag. RECEIVER_NOT_EXPORTED limits it to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(pinResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            applicationContext.registerReceiver(pinResultReceiver, intentFilter)
        }

        val channelId = "yourChannelId" // Replace with your actual channel ID
        val channelName = "Foreground Service Channel" // Replace with your desired channel name

        // This channel ID must match the one passed to Notification.Builder in onStartCommand, and
        // the channel must exist before startForeground posts the notification.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancel the job before cancelling the scope
        appCheckJob?.cancel()
        appCheckJob = null
        scope.cancel()

        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is logged so that destruction still completes.
        try {
            applicationContext.unregisterReceiver(pinResultReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.j(e, "Pin result receiver already unregistered")
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Only the START and STOP actions are handled. Any other action, or a null intent, falls
        // through to START_NOT_STICKY without touching the loop.
        when (intent?.action) {
            "com.dravirio.home.shield.services.action.START" -> {
                val notification = Notification.Builder(this, "yourChannelId")
                    .setContentTitle("Protecting Your Privacy")
                    .setSmallIcon(DrawableResources.shield_botification_v1)
                    .setOngoing(true)
                    .build()
                try {
                    when {
                        // API >=34: must specify FGS type(s)
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                            startForeground(
                                /* id = */ 1,
                                /* notification = */ notification,
                                /* foregroundServiceType = */ ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                            )
                        }

                        else -> startForeground(1, notification)
                    }
                } catch (e: Exception) {
                    // Promotion to a foreground service can be refused at runtime
                    Timber.e(e, "FGS promotion not allowed")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    stopSelf()
                    return START_NOT_STICKY
                }
                // Copies the job to a local so the null check and the isActive check read the same
                // job. A new loop starts only when there is none or the last one has ended.
                val currentJob = appCheckJob
                if (currentJob == null || !currentJob.isActive) {
                    appCheckJob = scope.launch {
                        try {
                            // checkAppEvent catches its own exceptions, so the loop ends only when
                            // delay throws CancellationException after the job or scope is
                            // cancelled.
                            while (true) {
                                checkAppEvent()
                                delay(750)
                            }
                        } catch (e: CancellationException) {
                            Timber.d(e, "Custom Exception")
                        }
                    }
                }
                // START_STICKY asks the system to recreate the service if it is killed.
                return START_STICKY
            }

            "com.dravirio.home.shield.services.action.STOP" -> {
                // stopSelf leads to onDestroy, which cancels the loop and unregisters the
                // receiver.
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Decides whether the foreground app counts as newly opened. If it does, it runs the close and
     * open handlers, then remembers the app and its last-used time for the next pass. Any failure
     * is logged and recorded, so the poll loop keeps running.
     */
    suspend fun checkAppEvent() {
        try {
            val foregroundPackage = getForegroundPackage()
            // While no app is found, or this app's own package is in front, the pass changes
            // nothing and currentPackage keeps the last other app.
            if (foregroundPackage == null || foregroundPackage == applicationContext.packageName) return
            val currentTimeMillis = System.currentTimeMillis()
            val lastUsed = lastUsedTimes.getOrDefault(foregroundPackage, DEFAULT_VALUE.toLong())
            val elapsed = currentTimeMillis - lastUsed
            // The && binds tighter than the ||. Example: after an unlock, a switch from A to B,
            // last used 60 s ago, gives elapsed 60000, which is above 50000, and B differs from A,
            // so it is a new open. Returning to B after 30 s gives elapsed 30000, so nothing
            // happens.
            if (lastUnlockTime == DEFAULT_VALUE.toLong() || elapsed > 50000 && foregroundPackage != currentPackage) {
                onAppClosed(currentPackage)
                // onAppClosed runs first because it may reset lastUnlockTime for the app being
                // left before the new app is checked.
                pinShowing = false
                onAppOpened(foregroundPackage)
            }
            // Updated on every pass, so the next comparison is made against the app just seen.
            currentPackage = foregroundPackage
            // Refreshing the time on every pass keeps elapsed small while the same app stays in
            // front.
            fetchLastUsedTime(foregroundPackage)
        } catch (e: Exception) {
            Timber.e(e, "Failed in checkAppEvent")
            FirebaseCrashlytics.getInstance().setCustomKey("failed_app_check", e.message.toString())
        }
    }

    /**
     * Takes the daily usage entries touched in the last 10 seconds and returns the package with
     * the latest lastTimeUsed. It returns null if the service is unavailable, no entries are found
     * or the query throws.
     */
    fun getForegroundPackage(): String? {
        try {
            val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
                ?: return null

            val time = System.currentTimeMillis()
            val stats = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                time - 10000,  // Last 10 seconds
                time
            )

            // This check guarantees that the [0] below has an element.
            if (stats.isNullOrEmpty()) return null

            // Most recently used entry comes first
            val mostRecentStat = stats.sortedByDescending { it.lastTimeUsed }[0]

            return mostRecentStat.packageName
        } catch (e: Exception) {
            Timber.b(e, "AppCheckService failed to retrieve foreground app")
            FirebaseCrashlytics.getInstance().setCustomKey("failed_get_foreground_app", e.message.toString())
            return null
        }
    }

    /**
     * Stores this package's lastTimeUsed from the last 10 seconds of usage stats in lastUsedTimes.
     * A null name, a missing service or no matching entry leaves the map unchanged.
     */
    fun fetchLastUsedTime(packageName: String?) {
        try {
            val systemService = getSystemService(USAGE_STATS_SERVICE)
            if (systemService !is UsageStatsManager) return

            val endTime = System.currentTimeMillis()
            val beginTime = endTime - 1000 * 10 // 10 seconds

            val stats = systemService.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY, beginTime, endTime
            )

            if (stats.isNullOrEmpty()) {
                Timber.a("AppCheckService No usage stats available")
                return
            }

            Timber.a("AppCheckService fetched %d entries", stats.size)

            // If the package has no entry in the window, its previous time stays in the map.
            val usageStat = stats.find { it.packageName == packageName }
            if (usageStat != null && packageName != null) lastUsedTimes[packageName] = usageStat.lastTimeUsed

        } catch (e: Exception) {
            Timber.e(e, "AppCheckService exception in getLastUsedTime")
            FirebaseCrashlytics.getInstance().setCustomKey("failed_last_time_used", e.message.toString())
        }
    }

    /**
     * When the app being left is locked, it clears the unlock, so the next app or a return to this
     * one asks for the PIN again. Apps that are not locked or not in the repository change
     * nothing.
     */
    suspend fun onAppClosed(packageName: String?) {
        if (packageName == null) return

        val repo = appsRepository

        val appEntity: App? = withContext(Dispatchers.IO) { repo.getApp(packageName) }

        Timber.a("AppCheckService app closed: %s", packageName)

        // Setting lastUnlockTime to 0 makes the check in checkAppEvent true on the following
        // polls.
        if (appEntity != null && appEntity.isLocked) {
            lastUnlockTime = 0
            pinShowing = false
        }
    }

    /**
     * Starts TransparentActivity for the package when the repository marks it as locked and no PIN
     * screen is flagged as showing. Other apps are only logged.
     */
    suspend fun onAppOpened(packageName: String?) {
        if (packageName == null) return

        val repo = appsRepository

        val appEntity: App? = withContext(Dispatchers.IO) { repo.getApp(packageName) }

        Timber.a("AppCheckService app opened: %s", packageName)

        if (appEntity != null && appEntity.isLocked && !pinShowing) {
            Timber.a("Pin opened for %s", packageName)
            val intent = Intent(application, TransparentActivity::class.java)

            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
            intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

            // TransparentActivity receives the package under the key PACKAGE_NAME.
            intent.putExtra("PACKAGE_NAME", packageName)

            startActivity(intent)
        }
    }
}
