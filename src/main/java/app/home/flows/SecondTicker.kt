/*
 * Emits the milliseconds elapsed since startTime at once, then adds 1,000 and emits again each
 * second until the collecting coroutine is cancelled.
 */
package app.home.flows

import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SecondTicker(private val owner: DefaultViewModel, val startTime: Long) {
    suspend fun collect(collector: FlowCollector<Long>) {
        var seconds = (Date().time - startTime)
        collector.emit(seconds)
        while (true) {
            delay(1000)
            seconds += 1000
            collector.emit(seconds)
        }
    }
}
