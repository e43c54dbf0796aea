package com.dravirio.home

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Window
import android.widget.RelativeLayout
import binding.RootHolder
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.gms.internal.consent_sdk.zzpv
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlk
import com.google.android.gms.internal.measurement.zzmj
import com.google.android.gms.internal.play_billing.zzep
import com.google.android.gms.internal.play_billing.zzfn
import com.google.android.gms.measurement.internal.zzio
import factory.ClassFactory
import java.util.Collections

fun sizeOfVarints(number: Int, size: Int, extra: Int): Int =
    zzlk.zzz(number) + size + extra

fun logError(component: zzio, message: String) {
    component.zzaW().zze().zza(message)
}

fun logDebugFormat(prefix: String, detail: String, tag: String) {
    com.mbridge.msdk.foundation.tools.q0_2.a(tag, StringBuilder(prefix).append(detail).toString())
}

fun sizeOfFixed(number: Int, size: Int, extra: Int): Int =
    zzep.zzC(number) + size + extra

fun dpToPx(dp: Float): Int =
    com.mbridge.msdk.foundation.tools.v0_2.a(com.mbridge.msdk.foundation.controller.c_2.n().d(), dp)

fun sizeOfLengthDelimited(number: Int, size: Int, extra: Int): Int =
    zzpv.zzC(number) + size + extra

fun dpToPixels(binding: RootHolder, description: String, dp: Float): Int {
    val ctx: Context = binding.getRoot().getContext()
    val dm: DisplayMetrics = ctx.getResources().getDisplayMetrics()
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by the display density.
    return TypedValue.applyDimension(1, dp, dm).toInt()
}

fun getImageLoader(): com.mbridge.msdk.foundation.same.image.b_2 =
    com.mbridge.msdk.foundation.same.image.b_2.a(com.mbridge.msdk.foundation.controller.c_2.n().d())

fun buildReport(key: String): com.mbridge.msdk.foundation.same.report.l_2 =
    com.mbridge.msdk.foundation.same.report.l_2.b_2(key).a()

fun getSettings(settings: com.mbridge.msdk.setting.h_2): com.mbridge.msdk.setting.g_2 =
    settings.d(com.mbridge.msdk.foundation.controller.c_2.n().b())

fun invokeFunction(function: zzbl, count: Int, list: List<Any>, index: Int): Any {
    zzh.zzh(function.name, count, list)
    // The returned element is read after the call, and an index outside the list throws.
    return list[index]
}

fun concatWith(prefix: String, builder: StringBuilder): String =
    StringBuilder(prefix).append(builder as Any).toString()

/**
 * This mutates the caller's builder, appending the number and then the suffix.
 */
fun appendAndBuild(builder: StringBuilder, number: Int, suffix: Char): String {
    builder.append(number)
    builder.append(suffix)
    return builder.toString()
}

fun reportError(
    e: Throwable,
    component: com.mbridge.msdk.video.bt.component.a_2,
    target: Any?,
    prefix: String
): StringBuilder {
    // Only the exception message reaches the component, not the stack trace.
    component.a(target, e.message)
    return StringBuilder(prefix)
}

fun newClassMap(type: Class<*>, factory: ClassFactory): HashMap<Class<*>, ClassFactory> {
    val map = HashMap<Class<*>, ClassFactory>()
    map[type] = factory
    return map
}

fun unmodifiableCopy(map: HashMap<*, *>): Map<*, *> =
    Collections.unmodifiableMap(HashMap<Any?, Any?>(map))

fun setWindowBackgroundColor(color: Int, window: Window) {
    window.setBackgroundDrawable(ColorDrawable(color))
}

fun sendEvent(code: Int, key: String, value: String, category: String, action: String) {
    AnalyticsUtils.logEvent(category, action, code, mapOf(Pair(key, value)))
}

fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
    val edit = preferences.edit()
    edit.putBoolean(key, value)
    // apply persists the change in the background; the new value is visible in memory at once.
    edit.apply()
}

fun throwIfNonNullConsent(value: com.google.android.gms.internal.consent_sdk.b0_2?) {
    // A null value passes, and any non-null value throws ClassCastException.
    if (value != null) throw ClassCastException()
}

fun throwIfNonNullMessage(value: zzmj?) {
    if (value != null) throw ClassCastException()
}

fun throwIfNonNullMeasurement(value: com.google.android.gms.internal.measurement.q0_2?) {
    if (value != null) throw ClassCastException()
}

fun throwIfNonNullBilling(value: zzfn?) {
    if (value != null) throw ClassCastException()
}

fun throwIfNonNullPlayBilling(value: com.google.android.gms.internal.play_billing.l0_2?) {
    if (value != null) throw ClassCastException()
}

fun logWarning(component: zzio, message: String) {
    component.zzaW().zzk().zza(message)
}

fun logException(e: Exception, builder: StringBuilder, tag: String) {
    // The caller's builder is modified; a null message is appended as the text "null".
    builder.append(e.message)
    com.mbridge.msdk.foundation.tools.q0_2.b(tag, builder.toString())
}

fun addRuleForSubstring(text: String, start: Int, params: RelativeLayout.LayoutParams, verb: Int) {
    // The anchor id is the hashCode of the substring from start. A start beyond the text length
    // throws.
    params.addRule(verb, text.substring(start).hashCode())
}

fun logInfo(prefix: String, detail: String, tag: String) {
    com.mbridge.msdk.foundation.tools.q0_2.b(tag, StringBuilder(prefix).append(detail).toString())
}

fun logThrowable(prefix: String, tag: String, e: Throwable) {
    com.mbridge.msdk.foundation.tools.q0_2.b(tag, StringBuilder(prefix).append(e).toString())
}

fun logWarningWithException(tag: String, builder: StringBuilder, e: Throwable) {
    builder.append(e.message)
    com.mbridge.msdk.foundation.tools.q0_2.a(tag, builder.toString())
}
