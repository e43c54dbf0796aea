/*
 * Applies the post-splash theme and then attaches a mode-0 ChildChangeListener to the decor view,
 * which removes itself once a SplashScreenView is added.
 */
package app.launcher2

import android.util.TypedValue
import android.view.ViewGroup
import app.bridge.TaskDispatcher
import com.dravirio.home.MainLauncher

class LauncherSetup (launcher: MainLauncher) : TaskDispatcher(launcher, 8) {

    val hierarchyListener = ChildChangeListener(this, launcher)

    override fun applySplashTheme() {
        val launcher = activity as MainLauncher
        val theme = launcher.theme
        theme.applyPostSplashTheme(TypedValue())
        (launcher.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }
}
