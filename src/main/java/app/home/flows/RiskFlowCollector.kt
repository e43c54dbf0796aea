package app.home.flows

import app.shield.apps.ApiResult
import app.shield.apps.wifiScanCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

class RiskFlowCollector(private val owner:WifiScanViewModel)  {
    suspend fun run(){
        val flow =  channelFlow<ApiResult> { wifiScanCoroutine(owner.repository) }
        // Only the producer runs on IO, and each of its states reaches the owner's flow. Errors go to
        // StatusFlowCatcher instead of reaching collect.
        flow.flowOn(Dispatchers.IO)
            .catch { StatusFlowCatcher(owner, 1).invokeSuspend(this, it) }
            .collect(ForwardingCollector(owner, 1))
    }
}
