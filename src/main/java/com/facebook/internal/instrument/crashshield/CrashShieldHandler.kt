/*
 * Records objects whose code threw in a weakly keyed set, so recorded objects can still be garbage
 * collected, and answers whether an object was recorded. Nothing is recorded while enabled is
 * false. When app-event auto-logging is on, the throwable is also analysed and saved as crash
 * report data.
 */
package com.facebook.internal.instrument.crashshield

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

// Запоминает объекты, на которых произошёл сбой; если настройка SDK включена, отправляет отчёт о сбое
object CrashShieldHandler {
  @JvmField
  var enabled: Boolean = false
  @JvmField
  val markedObjects: MutableSet<Any> =
      Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

  @JvmStatic
  fun handleThrowable(t: Throwable, from: Any) {
    if (!enabled) {
      return
    }

    markedObjects.add(from)
    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
      ExceptionAnalyzer.execute(t)
      InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save()
    }
  }

  @JvmStatic
  fun isObjectCrashing(obj: Any): Boolean {
    return markedObjects.contains(obj)
  }
}
