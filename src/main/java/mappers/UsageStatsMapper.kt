package mappers

import android.app.usage.UsageStats
import android.content.pm.PackageManager
import app.data.UsageRepository
import app.usage.AppUsageEntry
import io.reactivex.Observable

/**
 * Turns the usage of each app into list entries, longest foreground time first. Apps that were not
 * in the foreground, or are no longer installed, are left out.
 */
class UsageStatsMapper(private val packageManager: PackageManager, private val repository: UsageRepository) {

    fun map(usage: List<Pair<UsageStats, Int>>): Observable<List<AppUsageEntry>> {
        val entries = ArrayList<AppUsageEntry>()
        for ((stats, launches) in usage) {
            if (stats.totalTimeInForeground <= 0) continue
            try {
                val info = packageManager.getPackageInfo(stats.packageName, 0)
                val appInfo = info.applicationInfo ?: continue
                entries.add(
                    AppUsageEntry(
                        packageManager.getApplicationLabel(appInfo).toString(),
                        info.versionName ?: "",
                        packageManager.getApplicationIcon(appInfo),
                        stats,
                        launches
                    )
                )
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        entries.sortByDescending { it.usageStats!!.totalTimeInForeground }
        repository.appCount = entries.size
        repository.maxLaunchCount = entries.maxOfOrNull { it.launchCount!! } ?: 0
        return Observable.just(entries)
    }
}
