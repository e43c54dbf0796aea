package app.fensatix

import E3.c_2
import com.facebook.G_2
import com.facebook.appevents.h_2
import com.facebook.appevents.n_2
import java.util.Collections
import java.util.WeakHashMap

// Запоминает объекты, на которых произошёл сбой; если настройка SDK включена, отправляет отчёт о сбое
object FensaTix {
  @JvmField
  var enabled: Boolean = false
  /**
   * Keys are weak, so marking never keeps an object alive; entries disappear once it is collected.
   */
  @JvmField
  val markedObjects: MutableSet<Any> =
      Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

  @JvmStatic
  fun markCrashed(from: Any, t: Throwable) {
    // While disabled nothing is recorded.
    if (!enabled) {
      return
    }

    markedObjects.add(from)
    if (G_2.b()) {
      h_2.j(t)
      n_2.c(t, c_2.FensaTix).b()
    }
  }

  @JvmStatic
  fun isMarked(obj: Any): Boolean {
    return markedObjects.contains(obj)
  }
}
