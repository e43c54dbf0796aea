/*
 * Lifecycle hooks for a hosted screen: onCreate and onDestroy must be implemented, the other hooks
 * default to doing nothing, and onSignal is a suspending hook that receives a FullScreenError.
 */
package app.ads4

import O4.FullScreenError
import android.content.res.Configuration
import f.HostActivity

interface ActivityCallbacks {
    fun onCreate(host: HostActivity)
    fun onDestroy()

    fun onStart() {}
    fun onStop() {}
    fun onResume() {}
    fun onPause() {}
    fun onRestart() {}
    fun onPostResume() {}
    fun onUserLeave() {}
    fun onConfigurationChanged(configuration: Configuration) {}

    suspend fun onSignal(signal: FullScreenError) {}
}
