package app.home.flows

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take

class RiskFlowCollector(private val owner:AppListViewModel)  {
    suspend fun run(){
        val flow =  channelFlow(app.shield.apps.WifiScanCoroutine(owner.repository, null))
        // Only the producer runs on IO, and take(1) cancels it after the first value. Errors go to
        // StatusFlowCatcher instead of reaching collect.
        flow.flowOn(Dispatchers.IO)
            .take(1)
            .catch(StatusFlowCatcher(owner, null, 1))
            .collect(ForwardingCollector(owner, 1))
    }
}
