package logging

import android.content.Context

/** Keeps the application context for log output; screens call it when they attach. */
object Logger {
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
