/*
 * Suspending helper that forwards a trigger registration to the manager's delegate client.
 */
package measurement

import android.net.Uri

@JvmName("registerTriggerCoroutine")
suspend fun RegisterTriggerCoroutine(owner: MeasurementManager2, trigger: Uri) {
    owner.delegate.registerTrigger(trigger)
}
