package com.veldaren.rocketl.customcontent.ui.viewmodels

import androidx.lifecycle.ViewModel
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TimerViewModel : ViewModel() {

    /**
     * The first value reads the clock. Later ones add a fixed 60 s per tick instead, e.g. a start
     * 90 s ago gives 90000, then 150000.
     */
    fun countUpByMinutesFlow(startTime: Long): Flow<Long> = flow<Long>{
        var elapsedTime = elapsedTimeInMillis(startTime)
        emit(elapsedTime)
        delay(60000L)
        while (true) {
            elapsedTime += 60000L
            emit(elapsedTime)
            emit(elapsedTime)
            delay(60000L)
        }
    }

    /**
     * Same scheme with 1 s steps. Never completes, so only cancellation stops collection.
     */
    fun countUpBySecondsFlow(startTime: Long): Flow<Long> = flow<Long>{
        var elapsedTime = elapsedTimeInMillis(startTime)
        emit(elapsedTime)
        delay(1000L)
        while (true) {
            elapsedTime += 1000L
            emit(elapsedTime)
            emit(elapsedTime)
            delay(1000L)
        }
    }

    private fun elapsedTimeInMillis(startTime: Long): Long {
        return Date().time - startTime
    }
}
