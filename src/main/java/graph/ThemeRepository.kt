package graph

import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.CopyOnWriteArrayList

// Shield lockscreen theme changes: each posted theme goes to every subscriber.
class ThemeRepository {

    val themeChanges = ThemeChanges()

    class ThemeChanges {
        private val listeners = CopyOnWriteArrayList<OnSuccessListener<Any?>>()

        @Suppress("UNCHECKED_CAST")
        fun subscribe(listener: OnSuccessListener<*>) {
            listeners.add(listener as OnSuccessListener<Any?>)
        }

        fun post(theme: Any?) {
            listeners.forEach { it.onSuccess(theme) }
        }
    }
}
