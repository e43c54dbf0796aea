package com.dravirio.home.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.provider.Settings
import com.dravirio.home.LauncherJobsTest
import com.dravirio.home.StringResourceIds
import com.dravirio.home.WallpaperManagerShadow
import com.dravirio.home.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper

/** Job 2: the ongoing notification shows, and its torch, Wi-Fi and search buttons act. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperManagerShadow::class])
class QuickSettingsNotificationTest {

    private fun tap(context: Context, button: String) {
        context.sendBroadcast(
            Intent(context.getString(StringResourceIds.notification_quick_setting_click))
                .setPackage(context.packageName).putExtra("notification_event_source", button)
        )
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theStartShowsTheNotificationWhoseBodyOpensSearch() {
        val app = RuntimeEnvironment.getApplication()
        LauncherJobsTest().apply { setUp() }.start()
        // The service the home screen starts, created as Android creates it.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == QuickSettingsNotificationService::class.java.name }
        Robolectric.buildService(QuickSettingsNotificationService::class.java, started).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7593)

        val body = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SearchActivity::class.java.name, body.component!!.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, body).setup().get()
        assertTrue(search.searchView.isShown)
    }

    @Test
    fun ongoingNotificationShowsAndItsButtonsAct() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cameras = app.getSystemService(CameraManager::class.java)
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())

        val service = Robolectric.setupService(QuickSettingsNotificationService::class.java)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7593)
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)

        tap(app, "Torch")
        assertTrue(shadowOf(cameras).getTorchMode("0"))

        tap(app, "WiFi")
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).nextStartedActivity.action)

        tap(app, "Search")
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        service.onDestroy()
    }
}
