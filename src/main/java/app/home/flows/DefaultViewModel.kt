package app.home.flows

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultViewModel : ViewModel() {

    /**
     * The first value reads the clock. Later ones add a fixed 60 s per tick instead, e.g. a start
     * 90 s ago gives 90000, then 150000.
     */
    fun countUpByMinutesFlow(startTime: Long): Flow<Long> = flow<Long> {
        MinuteTicker(this@DefaultViewModel, startTime).collect(this)
    }

    /**
     * Same scheme with 1 s steps. Never completes, so only cancellation stops collection.
     */
    fun countUpBySecondsFlow(startTime: Long): Flow<Long> = flow<Long> {
        SecondTicker(this@DefaultViewModel, startTime).collect(this)
    }
}
