package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

// Shared executors; mainThread runs its tasks on the main looper.
class AppExecutors private constructor() {

    val mainThread: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }

    companion object {
        @JvmStatic
        val instance = AppExecutors()
    }
}
