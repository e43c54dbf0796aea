package configviews

import android.view.View

/**
 * Views of the launcher-configuration dialog (SettingsLauncherConfigFragment), filled once every
 * lookup has succeeded. The constructor argument is not read.
 */
class SettingsConfigViews(val kind: Int) {
    var root: View? = null
    var appCodeClipboard: View? = null
    var appCodeTv: View? = null
    var appNameClipboard: View? = null
    var appNameTv: View? = null
    var publisherIdClipboard: View? = null
    var publisherIdTv: View? = null
    var toolbar: View? = null
    var userclassClipboard: View? = null
    var userclassTv: View? = null
    var uuidClipboard: View? = null
    var uuidTv: View? = null
}
