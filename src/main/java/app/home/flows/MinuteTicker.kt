/*
 * Emits the milliseconds elapsed since startTime at once, then adds 60,000 and emits again each
 * minute until the collecting coroutine is cancelled.
 */
package app.home.flows

import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class MinuteTicker(val owner: DefaultViewModel, val startTime: Long) {
    suspend fun collect(collector: FlowCollector<Long>) {
        var minutes = (Date().time - startTime)
        collector.emit(minutes)
        while (true) {
            delay(60 * 1000)
            minutes += (60 * 1000)
            collector.emit(minutes)
        }
    }
}
