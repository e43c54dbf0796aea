/*
 * A function object whose result depends on mode. Modes 0 and 1 read boolean flags that default to
 * false. Modes 2 and 3 refresh a TaskHost and return Unit. Modes 4 and 5 test the current thread
 * name's prefix. Any other mode reports whether the caller is off the main thread.
 */
package app.ads4

import ads_mobile_sdk.FlagStore
import ads_mobile_sdk.FlagStoreImpl
import android.os.Looper
import f.TaskHost

class FlagSupplier(
    private val mode: Int,
    private val receiver: Any,
) : () -> Any {

    /**
     * The receiver must match the type its mode expects; a wrong pairing throws ClassCastException
     * on invoke, not at construction.
     */
    override fun invoke(): Any = when (mode) {
        0 -> (receiver as FlagStoreImpl).getFlag(
            "gads:attribution_reporting:enabled", false, FlagStore.BOOLEAN_PARSER
        ) as Boolean
        1 -> (receiver as FlagStoreImpl).getFlag(
            "gads:topics_signal:enabled", false, FlagStore.BOOLEAN_PARSER
        ) as Boolean
        2 -> {
            (receiver as TaskHost).refresh()
            Unit
        }
        3 -> {
            (receiver as TaskHost).refresh()
            Unit
        }
        4 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
        5 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
        else -> !Looper.getMainLooper().isCurrentThread
    }
}
