package com.dravirio.home.appusage

import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.data.UsageRepository
import mappers.UsageStatsMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager
import usage.UsageStatsQuery
import java.util.concurrent.TimeUnit

/** The usage screen's query and mapping: foreground time and launches per installed app in the range, longest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUsageQueryTest {

    private fun install(packageName: String, label: String) {
        val app = ApplicationInfo().apply { this.packageName = packageName; name = label; nonLocalizedLabel = label }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            PackageInfo().apply { this.packageName = packageName; versionName = "1.0"; applicationInfo = app }
        )
    }

    @Test
    fun listsForegroundTimeAndLaunchesPerAppForTheRange() {
        val context = RuntimeEnvironment.getApplication()
        val usm = context.getSystemService(UsageStatsManager::class.java)
        val shadow = shadowOf(usm)
        val start = 1_000_000L
        val end = start + TimeUnit.DAYS.toMillis(1)
        install("com.example.mail", "Mail")
        install("com.example.maps", "Maps")
        install("com.example.idle", "Idle")
        fun stats(pkg: String, minutes: Long) = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
            .setPackageName(pkg).setFirstTimeStamp(start + 1).setLastTimeStamp(end - 1)
            .setTotalTimeInForeground(TimeUnit.MINUTES.toMillis(minutes)).build()
        shadow.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.mail", 30))
        shadow.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.maps", 90))
        // Removed since, and never in the foreground: both left out.
        shadow.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.gone", 10))
        shadow.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.idle", 0))
        for (t in listOf(start + 10, start + 20)) shadow.addEvent("com.example.mail", t, UsageEvents.Event.ACTIVITY_RESUMED)
        shadow.addEvent("com.example.maps", start + 30, UsageEvents.Event.ACTIVITY_RESUMED)
        // Outside the range.
        shadow.addEvent("com.example.maps", end + 30, UsageEvents.Event.ACTIVITY_RESUMED)

        val repository = UsageRepository()
        val entries = UsageStatsMapper(context.packageManager, repository)
            .map(UsageStatsQuery(usm, start, end).call()).blockingFirst()

        assertEquals(listOf("Maps", "Mail"), entries.map { it.appName })
        assertEquals(listOf(90L, 30L), entries.map { TimeUnit.MILLISECONDS.toMinutes(it.usageStats!!.totalTimeInForeground) })
        assertEquals(listOf(1, 2), entries.map { it.launchCount })
        assertEquals(2, repository.appCount)
        assertEquals(2, repository.maxLaunchCount)
    }
}
