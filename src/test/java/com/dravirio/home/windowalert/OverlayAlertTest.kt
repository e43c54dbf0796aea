package com.dravirio.home.windowalert

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

/** Job 4: an overlay alert shows, can be dragged and dismissed. */
@RunWith(RobolectricTestRunner::class)
class OverlayAlertTest {

    private fun touch(view: FrameLayout, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0).apply { setLocation(x, y) })
    }

    /** Overlays are allowed, and binding reaches the real service, as on a device. */
    private fun allowOverlaysAndBindTheRealService(): android.app.Application {
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(WindowAlertService::class.java)
        val intent = android.content.Intent(app, WindowAlertService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        return app
    }

    @Test
    fun alertShowsIsDraggedAndDismissed() {
        val app = allowOverlaysAndBindTheRealService()
        val manager = OverlayManager.getInstance()
        var ready = false
        manager.checkOverlayPermission(object : OverlayPermissionCallback {
            override fun onReady2() { ready = true }
            override fun onFailure(e: SecurityException) {}
        })
        ShadowLooper.idleMainLooper()
        assertTrue(ready)

        val item = AlertItem().apply {
            key = "test_alert"; view = FrameLayout(app); draggable = true; gravity = Gravity.START
        }
        manager.showAlert(item)
        ShadowLooper.idleMainLooper()
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
        assertTrue(windows.any { it is BackKeyLayout })
        assertTrue(manager.alertsByKey.containsKey("test_alert"))

        touch(item.view, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(item.view, MotionEvent.ACTION_MOVE, 300f, 400f)
        // Dragged by the pointer's travel.
        assertEquals(390, item.posY)
        touch(item.view, MotionEvent.ACTION_UP, 300f, 400f)
        ShadowLooper.idleMainLooper()

        manager.dismiss(item)
        assertFalse(manager.alertsByKey.containsKey("test_alert"))
    }

    @Test
    fun twoChecksBeforeTheBindConnectsAreBothReady() {
        val app = allowOverlaysAndBindTheRealService()
        val manager = OverlayManager.getInstance()
        val ready = mutableListOf<String>()
        // Two clients ask before the service has connected.
        for (client in listOf("first", "second")) {
            manager.checkOverlayPermission(object : OverlayPermissionCallback {
                override fun onReady2() { ready += client }
                override fun onFailure(e: SecurityException) {}
            })
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("first", "second"), ready)
    }

    /** A fresh manager bound to a new service, with a shown 200x100 draggable alert. */
    private fun showAlert(key: String, posX: Int = 0): Pair<OverlayManager, AlertItem> {
        val app = allowOverlaysAndBindTheRealService()
        val manager = OverlayManager.getInstance()
        manager.bindService(NoOpConnection())
        ShadowLooper.idleMainLooper()
        val item = AlertItem().apply {
            this.key = key; view = FrameLayout(app); draggable = true; gravity = Gravity.START; this.posX = posX
        }
        item.view.addView(View(app), FrameLayout.LayoutParams(200, 100))
        manager.showAlert(item)
        ShadowLooper.idleMainLooper()
        return manager to item
    }

    @Test
    fun alertReleasedInZoneOutsideIconIsDismissed() {
        val (manager, item) = showAlert("in_zone")
        touch(item.view, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(item.view, MotionEvent.ACTION_MOVE, 300f, 400f)
        val overlay = manager.service.dismissOverlay
        assertEquals(DismissZoneState.IN_ZONE, overlay.zoneState)
        assertFalse(overlay.iconRect.contains(300, 400))
        touch(item.view, MotionEvent.ACTION_UP, 300f, 400f)
        ShadowLooper.idleMainLooper()
        assertFalse(manager.alertsByKey.containsKey("in_zone"))
    }

    @Test
    fun backPressForgetsAlertKey() {
        val (manager, item) = showAlert("back")
        (item.view.parent as BackKeyLayout).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
        assertFalse(manager.alertsByKey.containsKey("back"))
    }

    @Test
    fun draggableAlertSnapsByItsLaidOutWidth() {
        val (manager, item) = showAlert("snap", posX = 200)
        // Nearer the right edge: the alert sits 50 px past it, so most of it stays on screen.
        assertEquals(manager.service.dismissOverlay.right - 200 + 50, item.posX)
    }
}
