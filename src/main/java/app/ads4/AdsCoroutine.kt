package app.ads4

import ads_mobile_sdk.rp0

class AdsCoroutine {
    /**
     * Both no-op lambdas ignore their Unit argument and return at once.
     */
    val noOp: suspend (Unit) -> Unit = {}

    val noOpAlt: suspend (Unit) -> Unit = {}

    // Ignores the current value and builds a new one with flag 4 set.
    val run: suspend (rp0) -> rp0 = {
        val builder = rp0.y()
        builder.b()
        val message = builder.b as rp0
        rp0.s(message, rp0.b(message) or 4)
        rp0.w(message)
        builder.a() as rp0
    }
}
