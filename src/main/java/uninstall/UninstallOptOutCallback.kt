package uninstall

import settingsui.UninstallCallback

/** The opt-out screen's name for the survey host: its confirmed uninstall is the host's uninstall. */
interface UninstallOptOutCallback : UninstallCallback {
    fun onUninstallConfirmed()

    override fun launchUninstall() = onUninstallConfirmed()
}
