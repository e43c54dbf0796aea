package com.dravirio.home.appusage

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import android.widget.Button
import android.widget.FrameLayout
import app.usage.AppUsageViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager
import java.util.concurrent.TimeUnit

/** Job 6: app usage shows per-app time for a range, and asks for usage access when it is missing. */
@RunWith(RobolectricTestRunner::class)
class AppUsageActivityTest {

    @Before
    fun startWorkManager() {
        // What the manifest's startup provider does on a device.
        androidx.startup.AppInitializer.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
            .initializeComponent(androidx.work.WorkManagerInitializer::class.java)
    }

    @Test
    fun withoutUsageAccessTheWalkthroughOpensTheUsageAccessSettings() {
        // A device's default for usage access (Robolectric answers allowed when unset).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:get_usage_stats", Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        val activity = Robolectric.buildActivity(AppUsageActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("app_usage_dialog") as AppUsageWalkthruDialog
        dialog.requireView().findViewById<Button>(com.dravirio.home.ResourceIds.grantPermissionButton).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withUsageAccessTodaysTimeIsListedPerApp() {
        val activity = usageActivityWith(listOf("Mail")) { 90L }
        val entries = activity.adapter!!.items!!
        assertEquals("Mail", entries.single()!!.appName)
        assertNotNull(activity.binding.pieChart.data)
        assertEquals("1 hr 30 min", activity.binding.totalTimeTextView.text.toString())
    }

    /** With usage access, each app in names gets the given minutes of use; returns the loaded activity. */
    private fun usageActivityWith(names: List<String>, minutes: (Int) -> Long): AppUsageActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:get_usage_stats", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        names.forEachIndexed { i, name ->
            val pkg = "com.example." + name.lowercase()
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg; versionName = "2.0"
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = name }
            })
            shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                    .setFirstTimeStamp(now - TimeUnit.HOURS.toMillis(2)).setLastTimeStamp(now - 1)
                    .setTotalTimeInForeground(TimeUnit.MINUTES.toMillis(minutes(i))).build()
            )
        }
        val activity = Robolectric.buildActivity(AppUsageActivity::class.java).setup().get()
        for (i in 0 until 50) { ShadowLooper.idleMainLooper(); if (activity.adapter?.items != null) break; Thread.sleep(20) }
        return activity
    }

    @Test
    fun theFifthAppOfTheDayGetsItsOwnSliceOfThePie() {
        val names = listOf("Mail", "Maps", "Music", "News", "Notes")
        val activity = usageActivityWith(names) { 50L - 5 * it }
        assertEquals(names.toSet(), activity.binding.pieChart.data.dataSet.entries.map { it.label }.toSet())
    }

    @Test
    fun theLastSevenDaysScaleTheUsageBarToSevenDaysOfHours() {
        val activity = usageActivityWith(listOf("Mail")) { 90L }
        activity.presenter!!.rangeDays = 7L
        activity.refreshUsage(false)
        val adapter = activity.adapter!!
        for (i in 0 until 50) { ShadowLooper.idleMainLooper(); if (adapter.rangeDays == 7L) break; Thread.sleep(20) }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0) as AppUsageViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals(7 * 24, holder.usageProgress.max)
    }
}
