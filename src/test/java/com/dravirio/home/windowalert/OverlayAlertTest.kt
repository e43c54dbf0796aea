package com.dravirio.home.windowalert

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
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

    @Test
    fun alertShowsIsDraggedAndDismissed() {
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication()
        // Binding reaches the real service, as on a device.
        val service = Robolectric.setupService(WindowAlertService::class.java)
        val intent = android.content.Intent(app, WindowAlertService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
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
}
