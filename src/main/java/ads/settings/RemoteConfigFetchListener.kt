/*
 * Reacts to the end of a remote config fetch. On success it fetches the ad config and app info
 * stores in parallel, joins them, and starts the ad networks when the startup checks pass. On
 * failure it reports to the optional callback and logs the result.
 */
package ads.settings

import app.analytics.AdsSdkInitializer
import app.tasks.TaskContinuation
import com.dravirio.home.LauncherApp
import com.dravirio.home.WifiScanCollectBlock
import com.dravirio.home.util.StartupChecks
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import timber.log.Timber

class RemoteConfigFetchListener(
    val callback: WifiScanCollectBlock?
) : OnCompleteListener<Any?>, OnFailureListener {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val config = AdFlags.getConfig()

            val fetchAdConfigTask = config.adConfigStore.fetch()
            val fetchAppInfoTask = config.appInfoStore.fetch()
            // whenAllComplete waits for both fetches whether they succeed or fail, so
            // TaskContinuation runs on the config executor even if one of them fails. It receives
            // both task handles so it can inspect their results.
            Tasks.whenAllComplete(fetchAdConfigTask, fetchAppInfoTask)
            .continueWithTask(
                config.executor,
                TaskContinuation(
                    config,
                    fetchAdConfigTask,
                    21,
                    fetchAppInfoTask
                )
            )
            val context = LauncherApp.application
            // Network initialisation starts right after the fetches are issued, not after they
            // finish, and reads the admob flag's value at that moment.
            if (StartupChecks.passes(context)) {
                AdsSdkInitializer.initNetworks(AdFlags.isAdmobEnabled())
            }
            if (this.callback != null) {
                Timber.a("Remote Config: Fetch Complete")
            }
        } else {
            if (this.callback != null && task.exception == null) {
                // A failed task reaches the callback through onFailure; only one without an
                // exception (cancelled) is reported here, with null.
                this.callback.onFetchError(null)
            }
            Timber.i("Fetch was not successful")
        }
    }

    override fun onFailure(e: Exception) {
        if (this.callback != null) {
            this.callback.onFetchError(e)
        }
        Timber.e(e, "Fetch Failed")
    }
}
