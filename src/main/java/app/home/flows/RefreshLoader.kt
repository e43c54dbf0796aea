/*
 * Asks the owner's repository to refresh its apps on the caller's dispatcher.
 */
package app.home.flows

import kotlinx.coroutines.CoroutineScope

internal class RefreshLoader(
    private val owner: AppLockViewModel,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        owner.repository.refreshApps()
    }
}
