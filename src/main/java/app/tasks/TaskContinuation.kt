package app.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.ConfigContainer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Runs once the remote config's fetched and activated stores have both been read: the fetched
 * values become the active ones when they are newer (true), else nothing changes (false).
 */
class TaskContinuation(
    val config: FirebaseRemoteConfig,
    val fetched: Task<ConfigContainer>,
    val kind: Int,
    val activated: Task<ConfigContainer>,
) : Continuation<List<Task<*>>, Task<Boolean>> {

    override fun then(tasks: Task<List<Task<*>>>): Task<Boolean> {
        val fetchedValues = if (fetched.isSuccessful) fetched.result else null
        if (fetchedValues == null) return Tasks.forResult(false)
        val activeValues = if (activated.isSuccessful) activated.result else null
        if (activeValues != null && fetchedValues.fetchTimeMillis <= activeValues.fetchTimeMillis) {
            return Tasks.forResult(false)
        }
        return config.appInfoStore.put(fetchedValues).continueWith(config.executor) { it.isSuccessful }
    }
}
