/*
 * Runs a background timer that checks whether this app is the system's default home launcher. When
 * the app stops being default, it posts a persistent notification whose button opens MainLauncher
 * to set it as default. onCreate reads an experiment flag and, if it is on, startChecking
 * schedules DefaultTimerTask. Each tick compares the current status with lastDefaultStatus, so the
 * notification is pushed only on a change away from default and cancelled on a change back. The
 * service and the task share the timer, the task and lastDefaultStatus, and onDestroy cancels the
 * timer and the task.
 */
package com.veldaren.rocketl.defaultlauncher

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.applock.launcher.R
import com.google.firebase.FirebaseApp
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.MainLauncher
import com.veldaren.rocketl.base.BaseBoundService
import com.veldaren.rocketl.notifications.NotificationChannels
import com.veldaren.rocketl.settings.SettingsItemPresenter
import com.veldaren.rocketl.util.LauncherUtils
import com.veldaren.rocketl.util.Utils

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import timber.log.Timber

class DefaultLauncherService : BaseBoundService() {

    /**
     * Both timer fields are replaced together in startChecking, and only this class can assign
     * them.
     */
    internal var timer: Timer? = null
        private set
    internal var defaultTask: TimerTask? = null
        private set
    /**
     * Holds the default status seen on the previous tick. It stays null until the first tick
     * finishes, which lets the task tell a first run from later ones.
     */
    internal var lastDefaultStatus: Boolean? = null


    internal fun getNotificationChannel(): NotificationChannel {
        return NotificationChannels.defaultLauncherChannel()
    }

    /**
     * Returns false whenever reading the experiment flag throws. A failure to initialise Firebase
     * is caught separately, so the flag is still read afterwards.
     */
    private fun isServiceEnabled(): Boolean {
        var isDefaultServiceEnabled = false;
        try {
            val app = application as LauncherApp
            try {
                FirebaseApp.initializeApp(app)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isDefaultServiceEnabled =
                LauncherAppState.getInstance().experimentManager.isDefaultServiceEnabled
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isDefaultServiceEnabled
    }

    override fun onCreate() {
        // The flag is checked before super.onCreate. When it is off, no timer is created, so the
        // service runs but never checks anything.
        val isServiceEnabled = isServiceEnabled()
        if (LOGD) Timber.d("is Enabled: $isServiceEnabled")
        if (isServiceEnabled) {
            startChecking()
        }
        super.onCreate()
    }

    override fun onDestroy() {
        // Cancels both the schedule and the task, so no check outlives the service.
        timer?.cancel()
        defaultTask?.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY makes the system recreate the service after it is killed. That runs
        // onCreate again, which reschedules the checks.
        return START_STICKY
    }

    internal fun startChecking() {
        val duration: Long = DURATION
        Timber.d("Scheduling Default Checks every $duration ms")
        Utils.trackEvent("default_notification_shown")

        // Any earlier timer and task are cancelled first, so repeated calls never leave two
        // schedules running.
        if (timer != null) {
            timer!!.cancel()

            if (defaultTask != null) {
                defaultTask!!.cancel()
            }
        }
        timer = Timer()
        defaultTask = DefaultTimerTask()
        // Uses a fixed-delay schedule. In a coupon build, DELAY is 0 and duration is 5000 ms, so
        // the first check is immediate and repeats every 5 s. Otherwise the first check comes
        // after 5000 ms and repeats every 30000 ms.
        timer?.schedule(defaultTask, DELAY, duration)
    }

    internal fun pushNotification() {
        val title = getString(R.string.default_notification_title)
        val product = getString(R.string.app_name)
        val body =
            String.format(getString(R.string.default_notification_text), product)
        // Label for the button in the expanded custom view, with the app_name string filling the
        // %s.
        val ctaText = String.format("Make %s Default", product)
        val builder = NotificationCompat.Builder(this, NotificationChannels.DEFAULT_LAUNCHER_ID)
            .setSmallIcon(R.drawable.ic_stat_warning)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
                    .setBigContentTitle(title)
            )
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setColor(applicationContext.resources.getColor(R.color.primary))


        // Both a tap on the notification and the custom button start MainLauncher with this
        // action, clearing its existing task.
        val launchIntent = Intent(applicationContext, MainLauncher::class.java).apply {
            action = "action_set_default_launcher"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and refreshes it each
        // time the notification is rebuilt.
        val launch = PendingIntent.getActivity(
            applicationContext,
            228,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(launch)


        val contentView = RemoteViews(packageName, R.layout.notification_default_button)
        contentView.setTextViewText(R.id.textView_notification_default_btn, ctaText)
        contentView.setTextViewText(R.id.notification_default_body_tv, body)
        contentView.setOnClickPendingIntent(R.id.textView_notification_default_btn, launch)
        builder.setCustomBigContentView(contentView)

        // Channels exist only from API 26. The channel is registered before every notify, so a
        // post never targets a missing channel.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Create the channel if we have to
        if (Build.VERSION.SDK_INT >= 26) notificationManager.createNotificationChannel(
            getNotificationChannel()
        )

        try {
            // For the access launcher on API 23 and up, the notification is posted only if none
            // with NOTIFICATION_ID is already active, and nothing is posted if that array is null.
            // Other builds post on every call and rely on FLAG_ONLY_ALERT_ONCE to avoid a repeated
            // alert.
            if (LauncherUtils.isAccessLauncher() && Build.VERSION.SDK_INT >= 23) {
                val activeNotifications = notificationManager.activeNotifications
                if (activeNotifications != null) {
                    var alreadyExist = false
                    for (notification in activeNotifications) {
                        if (notification.id == NOTIFICATION_ID) {
                            alreadyExist = true
                            break
                        }
                    }
                    if (!alreadyExist) {
                        val notification = builder.build()
                        configNotificationFlags(notification)
                        notificationManager.notify(NOTIFICATION_ID, notification)
                    }
                }

            } else {
                val notification = builder.build()
                configNotificationFlags(notification)
                notificationManager.notify(NOTIFICATION_ID, notification)
            }
        } catch (e: Exception) {
            // A failure while posting is logged and dropped, so it never ends a timer tick with an
            // exception.
            e.printStackTrace()
        }
    }

    internal fun hideNotification() {
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Uses the same NOTIFICATION_ID as pushNotification, so it removes that notification even
        // though it is flagged no-clear and ongoing.
        notificationManager.cancel(NOTIFICATION_ID)
    }

    /**
     * Runs on the Timer's own background thread once per period.
     */
    inner class DefaultTimerTask : TimerTask() {
        override fun run() {
            // When the flag has been turned off, the task stops its own timer and leaves
            // lastDefaultStatus unchanged.
            if (!isServiceEnabled()) {
                timer?.cancel()
                defaultTask?.cancel()
                return
            }
            val isDefaultLauncher =
                DefaultLauncher.isDefaultLauncher(application)
            if (!isDefaultLauncher) {
                Timber.d("Checking Launcher Is Not Default")
                // If the current default launcher is an accepted one, the tick returns before
                // lastDefaultStatus is updated. The next tick therefore still compares against the
                // older status.
                if (DefaultLauncher.isAcceptedDefaultLauncher(
                        DefaultLauncher.getDefaultLauncherPackageName(
                            application
                        )
                    )
                ) {
                    return
                }
                // Pushes only on a change. For ticks that see default as true, false, false, the
                // second tick pushes because the last status was true, and the third only logs. A
                // null last status also pushes.
                if (lastDefaultStatus == null || lastDefaultStatus == true) {
                    Timber.d("We are not the default launcher")
                    val hasShownWalkthrough =
                        SettingsItemPresenter.getInstance(applicationContext)
                            .hasShownWalkthrough()
                    SettingsItemPresenter.getInstance(applicationContext)
                        .hasRightSwipePromptBeenShown()
                    // Whether a push happens depends on the launcher flavour. If a walkthrough
                    // check blocks it, lastDefaultStatus still becomes false, so nothing is pushed
                    // until the app becomes default and then loses it again.
                    if (LauncherUtils.isAccessLauncher()) {
                        if (hasShownWalkthrough) pushNotification()
                    } else if (LauncherUtils.isCouponLauncher()) {
                        if (hasShownWalkthrough) {
                            pushNotification()
                            DefaultLauncher.setDefault(application, false)
                        }
                    } else if (LauncherUtils.isEmailLauncher()) {
                        // With the email delay experiment on, the push waits until the walkthrough
                        // default prompt has been shown.
                        if (LauncherAppState.getInstance().experimentManager.isEmailDefaultNotificationDelay) {
                            if (SettingsItemPresenter.getInstance(applicationContext)
                                    .hasShownWalkthroughDefaultPrompt()
                            ) {
                                pushNotification()
                            }
                        } else {
                            pushNotification()
                        }
                    } else {
                        pushNotification()
                    }
                } else {
                    Timber.d("Notification has already been pushed")
                }
            } else if (lastDefaultStatus != null) {
                hideNotification()
            }
            // Recorded on every path that reaches here, even when nothing was pushed.
            lastDefaultStatus = isDefaultLauncher
        }
    }

    /**
     * @param notification target notification
     * @return given notification with added flags
     */
    private fun configNotificationFlags(notification: Notification): Notification {
        // Sets the flags in place, so callers ignore the return value. NO_CLEAR and ONGOING_EVENT
        // stop the user from dismissing the notification, and ONLY_ALERT_ONCE keeps a re-post
        // silent while it is showing.
        notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS or Notification.FLAG_NO_CLEAR or
                Notification.FLAG_ONGOING_EVENT or Notification.FLAG_ONLY_ALERT_ONCE
        return notification
    }

    companion object {
        /**
         * DefaultLauncherWorker and DefaultUtility use the same id, so any of them can cancel a
         * notification another posted.
         */
        private const val NOTIFICATION_ID = 223
        private val LOGD = false
        /**
         * Both values are computed once, when the companion object is first initialised.
         */
        private val DURATION =
            if (LauncherUtils.isCouponLauncher()) TimeUnit.MILLISECONDS.convert(
                5,
                TimeUnit.SECONDS
            ) else TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS)
        private val DELAY =
            if (LauncherUtils.isCouponLauncher()) TimeUnit.MILLISECONDS.convert(
                0,
                TimeUnit.SECONDS
            ) else TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS)
    }
}
