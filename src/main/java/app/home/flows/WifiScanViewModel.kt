package app.home.flows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shield2.WrappedHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Runs the Wi-Fi scan over the scanner in [repository]: flow carries the scan states to the screen,
 * scanJob is the running scan.
 */
class WifiScanViewModel(val repository: WrappedHolder) : ViewModel() {
    var scanJob: Job? = null
    val flow = MutableSharedFlow<Any>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Cancels the running scan, if any, and starts a new one. */
    fun restartCollection() {
        scanJob?.cancel()
        scanJob = viewModelScope.launch {
            RiskFlowCollector(this@WifiScanViewModel).run()
        }
    }
}
