/*
 * Deletes all apps from the owner's repository on Dispatchers.IO, then calls onDone on the
 * caller's dispatcher after the delete returns.
 */
package app.home.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshAndNotify(
    private val owner: AppLockViewModel,
    private val onDone: () -> Any?,
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        val repository = owner.repository
        withContext(Dispatchers.IO) {
            repository.deleteAllApps()
        }
        onDone()
    }
}
