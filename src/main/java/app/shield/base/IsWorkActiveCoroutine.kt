package app.shield.base

import Z0.G_2
import Z0.H_2
import a1.k
import android.content.Context
import com.dravirio.home.DispatchRunnable
import app.shield2.i_2
import k1.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On the IO dispatcher, checks whether any queried work is neither cancelled nor failed.
 * @return false when no such work exists or the query fails
 */
internal suspend fun isWorkActiveCoroutine(context: Context) = withContext(Dispatchers.IO) {
    // Stays false if anything below throws, since the catch swallows every Throwable.
    var isActive = false
    try {
        val workManager = k.c(context)
        val runnable = DispatchRunnable(workManager)
        (workManager.d.b as i_2).execute(runnable)
        // get() blocks until the query completes; running on Dispatchers.IO keeps that wait off
        // the main thread.
        val workInfos = (runnable.future as j_2<*>).get() as Iterable<*>
        // Any state other than CANCELLED or FAILED counts as active; an empty result gives false.
        isActive = workInfos.any {
            val state = (it as H_2).b
            state != G_2.CANCELLED && state != G_2.FAILED
        }
    } catch (e: Throwable) {
    }
    isActive
}
