package app.startup

import a6.n_2
import androidx.core.view.w_2
import androidx.core.view.x0_2
import app.ads3.SessionConfigSource
import app.ads4.ComponentListener
import app.ads4.ContainerCallback
import app.ads4.DrawListener
import app.ads4.ResultListener
import app.ads4.StateListener
import app.ads4.TaskCallback
import app.analytics.AdsSdkInitializer
import com.applovin.impl.h5_2
import com.applovin.impl.k3_2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import io.sentry.android.core.K_2
import chain.ChainEvent
import chain.ChainedListener
import callbacks.CompletionListener
import messages.ProtoMessage
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import timber.log.Timber

/**
 * One object serves many callback interfaces, and `kind` picks the branch inside each method, so a
 * `kind` value only means something for the interface it was created for.
 */
class CallbackHub(val kind: Int) :
    b4.e_2, w_2, Z5.e_2, AppLovinSdk.SdkInitializationListener,
    Continuation<Any?, Any?>, ChainedListener, OnFailureListener, TaskCallback, StateListener,
    ResultListener, DrawListener, ComponentListener, ContainerCallback, CompletionListener {
override fun apply(any: Any?): Any? {
when (kind) {
// Bytes pass through unchanged, and null stays null.
0 -> return any as ByteArray?
13 -> {
            val protoMessage: ProtoMessage = any as ProtoMessage
            val writer = SessionConfigSource.writer
            val buffer = ByteArrayOutputStream()
            // If the write fails, whatever bytes already reached the buffer are still returned, so
            // callers can get a short or empty array instead of an exception.
            return try {
                writer.writeTo(protoMessage, buffer)
                buffer.toByteArray()
            } catch (e: IOException) { buffer.toByteArray() }
        }
else -> return k3_2.h(any as h5_2?)
    }}
override fun c(chainEvent: ChainEvent?) {}
override fun g(container: E2.e_2?): Any? {
when (kind) {
8 -> return FirebaseInstallationsRegistrar.a(container)
9 -> return AbtRegistrar.a(container)
15 -> return FirebasePerfRegistrar.a(container)
16 -> return ExecutorsRegistrar.a.get() as ScheduledExecutorService
17 -> return ExecutorsRegistrar.c.get() as ScheduledExecutorService
18 -> return ExecutorsRegistrar.b.get() as ScheduledExecutorService
else -> {
            val lazyExecutor = ExecutorsRegistrar.a
            return n_2.INSTANCE
        }
    }}
override fun m(view: View, insets: x0_2): x0_2 {
when (kind) {
2 -> {
            val first = insets.a.f(7)
            val second = insets.a.f(8)
            // The bottom padding takes the larger bottom value of the two inset types. For
            // example, 48 and 120 give 120.
            val finalD = Math.max(first.d, second.d)
            // This sets the padding rather than adding to it, so repeated inset dispatches do not
            // accumulate.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, finalD)
            return insets
        }
else -> {
            // Only the top padding follows the insets; the other three sides keep their current
            // values.
            view.setPadding(view.paddingLeft, insets.a.f(1).b, view.paddingRight, view.paddingBottom)
            return insets
        }
    }}
override fun onFailure(e: Exception) {
K_2.f("FirebaseCrashlytics", "Error fetching settings.", e)
}
override fun onSdkInitialized(config: AppLovinSdkConfiguration?) {
        Timber.a("Successfully initialized App Lovin")
        AdsSdkInitializer.amazonInitialized.set(true)
        AdsSdkInitializer.amazonStarted.set(false)
    }
override fun then(task: Task<Any?>): Any? {
return when (kind) {
// Only kind 11 has its own result. Every other kind returns -1 whatever the task's outcome.
11 -> 0x193
        else -> -1
    }
}
}
