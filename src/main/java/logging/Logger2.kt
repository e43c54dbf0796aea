package logging

import android.content.Context
import app.adapter3.DelegatingAdapter

/** Hands out the one settings holder over the launcher's prefs file (is_premium_subscriber, ...). */
object Logger2 {
    @JvmStatic
    fun getInstance(context: Context): DelegatingAdapter =
        DelegatingAdapter.instance ?: synchronized(DelegatingAdapter::class.java) {
            DelegatingAdapter.instance ?: DelegatingAdapter(
                context.applicationContext.getSharedPreferences("com.applock.launcher.prefs", Context.MODE_PRIVATE)
            ).also { DelegatingAdapter.instance = it }
        }

    @JvmStatic
    fun create(context: Context): DelegatingAdapter = getInstance(context)
}
