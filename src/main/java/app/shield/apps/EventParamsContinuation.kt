/*
 * Bridges a callback to a coroutine: it merges extraParams into the received map, overwriting
 * matching keys, and resumes the waiting continuation with that map.
 */
package app.shield.apps

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class EventParamsContinuation(
    private val extraParams: HashMap<Any?, Any?>,
    private val continuation: Continuation<HashMap<Any?, Any?>>
) : (HashMap<Any?, Any?>) -> Unit {

    override fun invoke(eventParams: HashMap<Any?, Any?>) {
        eventParams.putAll(extraParams)
        continuation.resume(eventParams)
    }
}
