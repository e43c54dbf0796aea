/*
 * Creates one asynchronous Handler on the main looper at class load by calling Handler.createAsync
 * through reflection, wrapped in AsyncMainHandler.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    val asyncHandler =
        runCatching {
            AsyncMainHandler(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()

    fun createAsyncHandler(looper: Looper): Handler {
        return Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        )
            .invoke(null, looper) as Handler
    }
}
