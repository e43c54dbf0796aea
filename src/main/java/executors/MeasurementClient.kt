/*
 * Wraps an Android MeasurementManager so that its callback-based calls can be awaited from
 * coroutines. Each open instance method forwards to a companion function of the same name and
 * passes this client as the first argument, so a subclass can override the instance method while
 * the companion keeps the bridging code. The bridged companion functions suspend inside
 * suspendCancellableCoroutine and hand the continuation, wrapped in h_2, to the manager call
 * together with a new ExpandableLayout(0). The coroutine resumes only when that wrapped
 * continuation is completed, and cancelling the caller cancels the wait.
 */
package executors

import S.h_2
import Sa.E_2
import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementClient(val manager: MeasurementManager) {
    open suspend fun getApiStatus(): Int {
        return queryApiStatus(this)
    }

    open suspend fun deleteRegistrations(request: NamedThreadFactory) {
        deleteRegistrations(this, request)
    }

    open suspend fun registerWebSource(request: WebSourceRequest) {
        registerWebSource(this, request)
    }

    open suspend fun registerSource(uri: Uri, event: InputEvent?) {
        registerSource(this, uri, event)
    }

    open suspend fun registerTrigger(uri: Uri) {
        registerTrigger(this, uri)
    }

    open suspend fun insertRequest(request: SearchViewModel) {
        insertRequest(this, request)
    }

    open suspend fun runReport(request: ReportRequest) {
        runReport(this, request)
    }

    companion object {
        /**
         * The Int returned is whatever value the wrapped continuation is resumed with after
         * getMeasurementApiStatus answers.
         */
        suspend fun queryApiStatus(client: MeasurementClient): Int {
            return suspendCancellableCoroutine { cont ->
                client.manager.getMeasurementApiStatus(ExpandableLayout(0), h_2(cont))
            }
        }

        suspend fun deleteRegistrations(client: MeasurementClient, request: NamedThreadFactory) {
            suspendCancellableCoroutine<Unit> {
                val manager = client.manager
                throw NullPointerException()
            }
        }

        suspend fun registerWebSource(client: MeasurementClient, request: WebSourceRequest) {
            E_2.k(ContinuationLambda(client, null))
        }

        /**
         * The event argument may be null and is passed to registerSource unchanged; the call
         * returns once the continuation is resumed, and the resumed value is discarded.
         */
        suspend fun registerSource(client: MeasurementClient, uri: Uri, event: InputEvent?) {
            suspendCancellableCoroutine<Any> { cont ->
                client.manager.registerSource(uri, event, ExpandableLayout(0), h_2(cont))
            }
        }

        /**
         * Same bridging as registerSource but without an input event; only the trigger Uri is
         * sent.
         */
        suspend fun registerTrigger(client: MeasurementClient, uri: Uri) {
            suspendCancellableCoroutine<Any> { cont ->
                client.manager.registerTrigger(uri, ExpandableLayout(0), h_2(cont))
            }
        }

        suspend fun insertRequest(client: MeasurementClient, request: SearchViewModel) {
            suspendCancellableCoroutine<Unit> {
                val manager = client.manager
                throw NullPointerException()
            }
        }

        suspend fun runReport(client: MeasurementClient, request: ReportRequest) {
            suspendCancellableCoroutine<Unit> {
                val manager = client.manager
                throw NullPointerException()
            }
        }
    }
}
