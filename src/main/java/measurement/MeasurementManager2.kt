/*
 * Exposes a MeasurementClient delegate through methods that return ListenableFuture. Each of the
 * first three starts an async coroutine on Dispatchers.Default in a new CoroutineScope and passes
 * the Deferred to b_2.d. The coroutine calls a top-level suspend helper, which is given this
 * manager as owner so it can reach the delegate.
 */
package measurement

import android.net.Uri
import android.view.InputEvent
import com.google.android.play.core.appupdate.b_2
import com.google.common.util.concurrent.ListenableFuture
import executors.DeletionRequest
import executors.MeasurementClient
import executors.SourceRequest
import executors.WebSourceRequest
import executors.WebTriggerRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementManager2(val delegate: MeasurementClient) {

    fun getMeasurementApiStatus(): ListenableFuture<MeasurementApiStatus> {
        // Despite the helper's name, the result comes from the delegate's getMeasurementApiStatus.
        return b_2.d(CoroutineScope(Dispatchers.Default).async { DeleteRegistrationsCoroutine(owner = this@MeasurementManager2) })
    }

    fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit> {
        return b_2.d(CoroutineScope(Dispatchers.Default).async { RegisterSourceCoroutine(this@MeasurementManager2, attributionSource, event) })
    }

    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        return b_2.d(CoroutineScope(Dispatchers.Default).async { RegisterTriggerCoroutine(this@MeasurementManager2, trigger) })
    }

    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> = throw NullPointerException()

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> = throw NullPointerException()

    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit> = throw NullPointerException()

    fun registerSourceRequest(request: SourceRequest): ListenableFuture<Unit> = throw NullPointerException()
}
