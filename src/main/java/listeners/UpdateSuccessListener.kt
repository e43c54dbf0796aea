package listeners

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to a callback; kind 11 is the in-app update check of the Shield page. */
class UpdateSuccessListener(
    private val callback: (Any?) -> Any?,
    private val kind: Int,
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
