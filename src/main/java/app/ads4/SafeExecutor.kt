/*
 * Both wrappers return the block's result, or null after reporting a failure. Implementers must
 * also be a de3, because the catch casts this.
 */
package app.ads4

import ads_mobile_sdk.de3
import ads_mobile_sdk.y32
import kotlin.coroutines.cancellation.CancellationException

/**
 * Mixin interface providing safe execution wrappers.
 * Catches exceptions and reports them through de3.a().
 */
interface SafeExecutor {

    fun <T> runSafely(name: String, block: () -> T): T? =
        try {
            block()
        } catch (e: Exception) {
            (this as de3).a(name, e)
                null
        }

    suspend fun runSuspendSafely(name: String, block: y32): Any? =
        try {
            block.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
           (this as de3).a(name, e)
            null
        }
}
