package com.dravirio.home.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.dravirio.home.MainLauncher
import com.dravirio.home.pushnotifications.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 1: a push message received by the messaging service shows its notification, whose tap opens its screen. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    fun pushShowsNotificationWhoseTapOpensItsUrl() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val extras = Bundle().apply {
            putString("gcm.n.title", "Scan done")
            putString("gcm.n.body", "No threats found")
            putString("pushType", "news")
            putString("url", "https://news.example/story")
        }
        service.onMessageReceived(RemoteMessage(extras))

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Scan done", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("No threats found", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("https://news.example/story", tap.dataString)
        assertTrue(tap.getBooleanExtra("from_push", false))
    }

    @Test
    fun pushWithoutUrlOpensTheHomeScreen() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.title", "Scan done")
            putString("gcm.n.body", "No threats found")
            putString("pushType", "news")
        }))
        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The screen the tap opens is one the manifest declares: the home screen.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainLauncher::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
    }

    @Test
    fun pushWithoutTypeShowsNothing() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "t"); putString("body", "b") }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
