package settingsui

/** Host of the uninstall survey: starts the system uninstall of this app once the survey is submitted. */
interface UninstallCallback {
    fun launchUninstall()
}
