/*
 * Flips an app's lock flag in place, saves the changed app through the owner's repository, then
 * calls onDone.
 */
package app.home.flows

import com.dravirio.home.shield.data.models.App
import kotlinx.coroutines.CoroutineScope

internal class ToggleLockAction(
    private val app: App,
    private val owner: AppLockViewModel,
    private val onDone: () -> Unit,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // XOR with true inverts the flag: true becomes false, and false becomes true.
        app.isLocked = app.isLocked xor true
        val repository = owner.repository
        repository.updateApp(app)
        onDone()
    }
}
