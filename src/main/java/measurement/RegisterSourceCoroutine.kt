/*
 * Suspending helper that forwards a source registration, with its optional input event, to the
 * manager's delegate client.
 */
package measurement

import android.net.Uri
import android.view.InputEvent

@JvmName("registerSourceCoroutine")
suspend fun RegisterSourceCoroutine(owner: MeasurementManager2, attributionSource: Uri, source: InputEvent?) {
    owner.delegate.registerSource(attributionSource, source)
}
