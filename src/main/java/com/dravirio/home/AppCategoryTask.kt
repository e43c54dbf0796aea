/*
 * Runs one of two jobs on the launcher depending on kind: kind 0 only signals that the launcher
 * model has finished, and any other kind builds category groups of the installed apps and hands
 * them to the UI thread. The grouping path copies the AppInfo entries from the app's activity
 * list, drops the ones AppFilter matches, sorts the rest into buckets keyed by resolveCategory,
 * wraps each bucket in an AppCategory and posts the list through a DispatchRunnable. Only the
 * posted runnable runs on the UI thread, so run itself can execute on a background thread.
 */
package com.dravirio.home

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.dravirio.home.util.AppCategory
import timber.log.Timber

class AppCategoryTask(val launcher: MainLauncher, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> launcher.onLauncherModelFinished()
            else -> {
                // filterIsInstance skips entries that are not AppInfo, and removeIf then works on
                // this ArrayList copy, so activityList itself is left as it was.
                val filtered = ArrayList(LauncherApp.instance.activityList.filterIsInstance<AppInfo>())
                filtered.removeIf(AppFilter(this))
                // Group the remaining apps by category, keeping the order in which categories first appear
                val grouped = LinkedHashMap<String, MutableList<AppInfo>>()
                for (app in filtered) {
                    // Apps keep their list order inside each bucket, for example A (game), B
                    // (system, no category), C (game) gives Game: [A, C] and System: [B].
                    grouped.getOrPut(resolveCategory(launcher, app.info.packageName)) { ArrayList() }.add(app)
                }
                // The capacity is the number of distinct categories, which is also the final size
                // of this list.
                val categories = ArrayList<AppCategory>(grouped.size)
                for ((key, value) in grouped) {
                    categories.add(AppCategory(key, value))
                }
                // The result crosses to the UI thread here; the value 5 is passed through to
                // DispatchRunnable as is.
                launcher.runOnUiThread(DispatchRunnable(5, this, categories))
            }
        }
    }

    // Maps the app's declared category to a folder name; unknown apps fall back to "Other"
    private fun resolveCategory(launcher: MainLauncher, packageName: String): String {
                    // The default is set before the lookup, so a package that PackageManager
                    // cannot find is logged and still ends up as "Other".
                    var category = "Other"
                    val packageManager = launcher.getPackageManager()
                    try {
                        val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
                        category = when (applicationInfo.category) {
                            ApplicationInfo.CATEGORY_GAME -> "Game"
                            ApplicationInfo.CATEGORY_AUDIO -> "Audio"
                            ApplicationInfo.CATEGORY_VIDEO -> "Video"
                            ApplicationInfo.CATEGORY_IMAGE -> "Image"
                            ApplicationInfo.CATEGORY_SOCIAL -> "Social"
                            ApplicationInfo.CATEGORY_NEWS -> "News"
                            ApplicationInfo.CATEGORY_MAPS -> "Maps"
                            ApplicationInfo.CATEGORY_PRODUCTIVITY -> "Productivity"
                            ApplicationInfo.CATEGORY_ACCESSIBILITY -> "Accessibility"
                            else -> {
                                // The system flag is checked only when the declared category
                                // matches none of the cases above, so a system app declared as
                                // CATEGORY_GAME is grouped as "Game", not "System".
                                if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                                    "System"
                                } else {
                                    "Other"
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        Timber.j(e, "CategorizedAppFoldersMigration: category lookup missing")
                    }
        return category
    }
}
