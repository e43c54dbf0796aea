package app.install

import com.dravirio.home.shield.services.AppCheckService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs [AppCheckService.checkAppEvent] every 5 seconds for as long as the
 * given scope is active.
 */
class AppCheckLoop(private val service: AppCheckService) {

    suspend fun run(scope: CoroutineScope) {
        // The check runs before the first delay, so it fires at once. Cancelling the scope while
        // it waits in delay ends the loop.
        while (scope.isActive) {
            service.checkAppEvent()
            delay(5000L)
        }
    }
}
