/*
 * Rebinds on the launcher, one at a time, each entry in apps from packageName; any exception is
 * logged and ends the loop.
 */
package app.home.flows

import com.dravirio.home.AppInfo
import com.dravirio.home.Launcher
import timber.log.Timber

fun bindAppsUpdatedCoroutine(apps: ArrayList<AppInfo>, packageName: String, launcher: Launcher) {
  try {
    for (info in apps) {
      if (info.componentName.packageName == packageName) {
        launcher.bindAppsUpdated(ArrayList(listOf(info)))
      }
    }
  } catch (e: Exception) {
    Timber.j(e, "HideAppsViewModel: bindAppsUpdated failed")
  }
}
