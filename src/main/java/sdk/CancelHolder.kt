package sdk

import android.os.CancellationSignal

/**
 * Cancellation of one fingerprint session; the platform signal is made on first use.
 */
class CancelHolder {
    var signal: CancellationSignal? = null
    var isCanceled = false

    fun cancel() {
        val current: CancellationSignal?
        synchronized(this) {
            if (isCanceled) return
            isCanceled = true
            current = signal
        }
        current?.cancel()
    }
}
