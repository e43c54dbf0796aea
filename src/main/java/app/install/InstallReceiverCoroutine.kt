/*
 * Runs the package install handler inside a coroutine with a 9000 ms limit and logs a timeout or
 * any other failure instead of rethrowing it, so the broadcast's pending result is finished on
 * every path.
 */
package app.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravirio.home.shield.services.InstallBroadcastReceiver
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class InstallReceiverCoroutine(
    val result: BroadcastReceiver.PendingResult,
    val receiver: InstallBroadcastReceiver,
    val context: Context,
    val intent: Intent,
    val action: String,
)  {
    suspend fun run() {
        // Always finish the pending result when we're done.
        try {
            // withTimeout cancels the handler and throws TimeoutCancellationException; its catch
            // must stay above the Throwable one, because the first matching catch wins.
            withTimeout(9000) {
                PackageInstallHandler(receiver, context, intent, action).handle()
            }
        } catch (tie: TimeoutCancellationException) {
            Timber.i("InstallBroadcastReceiver timed out after 9000ms")
        } catch (t: Throwable) {
            Timber.e(t, "InstallBroadcastReceiver failure")
        } finally {
            result.finish()
        }
    }
}
