package com.dravirio.home.settings

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** Job 5: the news setting, turned off from the launcher settings, is stored and tells the launcher. */
@RunWith(RobolectricTestRunner::class)
class SettingsNewsToggleTest {

    @Test
    fun newsTurnedOffIsStoredAndSentToTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(androidx.work.WorkManagerInitializer::class.java)
        val activity = Robolectric.buildActivity(SettingsLauncherActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(com.dravirio.home.ResourceIds.recyclerView_settings_launcher_main)
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(PrefsHelper.getInstance(app).preferences.getBoolean("pref_news_service", true))
        assertTrue(activity.isFinishing)
        assertEquals("com.applock.launcher.action.DISABLE_NEWS", shadowOf(app).nextStartedActivity.action)
    }
}
