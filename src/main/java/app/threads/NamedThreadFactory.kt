/*
 * Creates threads that share one name and daemon flag, built through OkHttp's threadFactory helper
 * for kind 0 and directly for any other kind.
 */
package app.threads

import okhttp3.internal.threadFactory
import java.util.concurrent.ThreadFactory

class NamedThreadFactory(val kind: Int, val threadName: String, val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread
    {
        // kind 0 lets the bundled OkHttp helper build the thread
        return if (kind==0)
            threadFactory(threadName, daemon).newThread(runnable)
        else
            Thread(runnable,threadName).apply {
                isDaemon=daemon
            }
    }

}
