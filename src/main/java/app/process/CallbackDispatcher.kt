package app.process

import android.app.Activity
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope

import app.ads.AdPlacement2
import app.ads.AdStateFunction
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import app.callbacks.MappingFunction
import app.callbacks.TaskCallbackDispatcher
import app.config.ConfigCache
import app.config.ConfigComponent
import app.home.adfeed.AdFeedUriHandler
import app.home.flows.HomeSecurityViewModel
import app.inject.DeferredHandler
import app.inject.Provider
import app.newsfeed.search.SearchUriHandler
import app.reports.ReportResult
import app.reports.TaskCallable

import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.impl.h5_2
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.shield.ui.fragments.DetailFAQFragment
import com.dravirio.home.shield.ui.fragments.MalwareListFragment
import com.dravirio.home.shield.ui.fragments.NotificationAccessFragment
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.mbridge.msdk.config.component.vc.VCCpt
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView

import io.reactivex.functions.Consumer
import io.sentry.J2_2
import io.sentry.M2_2
import io.sentry.O2_2
import io.sentry.X_2
import io.sentry.android.core.H_2
import io.sentry.android.core.K_2
import io.sentry.android.core.M_2
import io.sentry.android.core.O_2
import io.sentry.android.core.U_2
import io.sentry.android.core.V_2
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.u1_2

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared callback implementation; [kind] selects which behaviour runs for [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : DeferredHandler<Any>,
    ApsAsyncUtil.ApsExecutionListener<Any?>,
    DTBMRAIDCloseButtonListener,
    ActivityResultCallback<Any?>,
    com.applovin.impl.sdk.c_2.b_2,
    MappingFunction<Any?, Any?>,
    IUnityAdsTokenListener,
    com.mbridge.msdk.config.activity.backdispatcher.b_2,
    OnApplyWindowInsetsListener,
    Consumer<Any?>,
    Continuation<Any?, Any?>,
    O2_2,
    io.sentry.util.runtime.a_2<Any?>,
    u1_2 {

    /**
     * Methods that serve only one callback role ignore kind and just cast target; kind matters
     * only where several callers share a method.
     */
    override fun a() {
        VCCpt.g(target as VCCpt)
    }

    override fun a(state: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, state)
    }

    /**
     * Kinds 16 and 15 have their own targets; 21 and every other kind expect a SearchUriHandler.
     */
    override fun accept(t: Any?) {
        when (kind) {
            16 -> (target as AdStateFunction).invoke(t)
            15 -> (target as AdFeedUriHandler).invoke(t)
            21 -> (target as SearchUriHandler).invoke(t)
            else -> (target as SearchUriHandler).invoke(t)
        }
    }

    override fun apply(adResponse: Any?): Any? =
        com.applovin.impl.sdk.ad.b_2.a(target as com.applovin.impl.sdk.ad.d_2, adResponse as h5_2)

    /**
     * Kind 0 hands the provided component to the proxy. Any other kind subscribes target to the
     * "firebase" namespace.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            0 -> {
                val proxy = target as ComponentProxy
                val component = provider.get() as ComponentProxy
                proxy.available.set(component)
            }

            else -> {
                val handler = (provider.get() as ConfigComponent).forNamespace("firebase").subscriptions
                val subscribers = handler.subscribers as MutableSet<Any?>
                val listener = target as ConfigSubscriber
                // The listener joins the subscriber set before the cache load starts, so it is
                // registered when the load's result is delivered.
                subscribers.add(listener)
                val task = (handler.cache as ConfigCache).load()
                // The success callback runs on the handler's executor and receives the handler,
                // the task and this listener; 23 is the kind for TaskCallbackDispatcher.
                task.addOnSuccessListener(
                    handler.executor as Executor,
                    TaskCallbackDispatcher(handler, task, 23, listener)
                )
            }
        }
    }

    /**
     * Notifies client.q first, then calls client.r() when outerState.i is set, unless outerState.h
     * holds and a child blocks it below.
     */
    override fun e(span: M2_2) {
        val client = target as J2_2
        client.q?.a(span)

        val options = client.f
        val outerState = client.r
        if (outerState.i != null) {
            if (outerState.h) {
                // Wait while any child span is still unfinished.
                for (item in client.c) {
                    val child = item as M2_2
                    // A child whose g is false and whose b is null blocks the finish; returning
                    // here skips client.r(), so finishing waits for a later call.
                    if (!child.g && child.b == null) {
                        return
                    }
                }
            }
            client.r()
        } else if (options.a) {
            client.u(options.b, null)
        }
    }

    override fun i(scope: X_2) {
        when (kind) {
            28 -> {
                // Kind 28 only ever sets the flag to true; nothing here clears it.
                if (scope.y()?.c() != null) {
                    (target as AtomicBoolean).set(true)
                }
            }

            // Kind 27 records a time only while the holder still holds 0L. The first scope
            // carrying a value wins, and later scopes leave it unchanged.
            27 -> {
                val holder = target as V_2
                if (holder.a.get() == 0L) {
                    val hint = scope.y()
                    if (hint != null && hint.c() != null) {
                        holder.a.set(hint.c().getTime())
                    }
                }
            }

            else -> {
                val detector = target as g_2
                scope.G(io.sentry.android.core.internal.gestures.c_2(0, detector, scope))
            }
        }
    }

    /**
     * Kind 13 routes insets to AndroidWebViewContainer; every other kind expects a WebView target.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        when (kind) {
            13 -> AndroidWebViewContainer.b(target as AndroidWebViewContainer, view, insets)
            else -> WebView.a(target as WebView, view, insets)
        }

    /**
     * Kinds 6, 7 and 8 expect an ActivityResult. Any other kind expects a Boolean permission
     * result and a NotificationAccessFragment target.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            6 -> {
                val activityResult = result as ActivityResult
                val scanner = target as AntivirusScannerFragment
                // -1 is Activity.RESULT_OK and 0 is Activity.RESULT_CANCELED; other result codes
                // do nothing.
                when (activityResult.resultCode) {
                    -1 -> {
                        AnalyticsUtils.trackEventWithOptions(
                            "antivirus_threat_uninstalled",
                            scanner.placement
                        )
                        val greenColor = ContextCompat.getColor(
                            LauncherApp.instance,
                            R.color.green_a500
                        )
                        val rowBinding = scanner.binding
                        // With no binding the row is not redrawn, but the analytics event above
                        // and the app removal below still run.
                        if (rowBinding != null) {
                            val scanResultBinding = rowBinding.scanResult
                            scanResultBinding.titleText.setText("App with Possible Risk Uninstalled")
                            scanResultBinding.titleText.setTextColor(greenColor)
                            scanResultBinding.detailsView.setVisibility(View.GONE)
                            scanResultBinding.actionView.setVisibility(View.GONE)
                            scanResultBinding.resultText.setVisibility(View.VISIBLE)
                            scanResultBinding.resultText.setTextColor(greenColor)
                            scanResultBinding.statusIcon.setVisibility(View.VISIBLE)
                            scanResultBinding.riskView.setVisibility(View.GONE)
                            rowBinding.statusText.setText("Uninstalled")
                            val context =
                                rowBinding.getRoot().getContext()
                            val drawable =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_done_all_22
                                )
                            val statusIcon = scanResultBinding.statusIcon
                            statusIcon.setImageDrawable(drawable)
                            statusIcon.setColorFilter(greenColor)
                        }
                        // Removal runs on Dispatchers.IO in viewModelScope, and only when the
                        // summary and its package name are both non-null.
                        scanner.scanSummary?.packageName?.let { packageName ->
                            val scanViewModel = scanner.getScanViewModel()
                            scanViewModel.viewModelScope.launch(Dispatchers.IO) {
                                scanViewModel.removeApp(packageName)
                            }
                        }
                    }

                    0 -> {
                        AnalyticsUtils.trackEventWithOptions(
                            "antivirus_threat_declined_uninstall",
                            scanner.placement
                        )
                    }

                    else -> Unit
                }
            }

            7 -> {
                val activityResult = result as ActivityResult
                val faqFragment = target as DetailFAQFragment
                faqFragment.getViewModel()
                if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                    AnalyticsUtils.trackEventMapped(
                        Event(
                            "uninstall_link_canceled",
                            EventType.System,
                            EventLevel.Info,
                            EventStatus.Active,
                            AdPlacement2.FAQ.getLocation()
                        ),
                        true
                    )
                }
            }

            8 -> {
                val activityResult = result as ActivityResult
                val malwareFragment = target as MalwareListFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    malwareFragment.placement?.let { placement ->
                        val scanViewModel =
                            malwareFragment.viewModel.value as HomeSecurityViewModel
                        scanViewModel.viewModelScope.launch(Dispatchers.IO) {
                            scanViewModel.removeApp(placement)
                        }
                    }
                }
                // Cleared on every result code, so a later result cannot reuse this value.
                malwareFragment.placement = null
            }

            else -> {
                val isGranted = result as Boolean
                val fragment = target as NotificationAccessFragment
                if (isGranted) {
                    AnalyticsUtils.trackEventWithOptions(
                        "notification_permission_granted",
                        AdPlacement2.WALKTHROUGH.getLocation()
                    )
                } else {
                    AnalyticsUtils.trackEventWithOptions(
                        "notification_permission_declined",
                        AdPlacement2.WALKTHROUGH.getLocation()
                    )
                    // True means the user may still be asked again. After a denial, false means
                    // the system will no longer show the prompt.
                    if (fragment.shouldShowRequestPermissionRationale(fragment.permission)) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Permission denied. Please enable it in settings.",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Permission denied permanently. Enable it in settings.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // Both steps run whether or not permission was granted; dismissAllowingStateLoss
                // avoids failing if state is already saved.
                fragment.onPermissionHandled()
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun onExecutionCompleted(apsResult: ApsResult?, registration: Any?) {
        Aps.a(target as ApsInitializationListener, apsResult, registration as AdRegistration)
    }

    /**
     * A null token becomes an empty string, so onSuccess always gets a non-null value.
     */
    override fun onUnityAdsTokenReady(token: String?) {
        (target as SignalCallbacks).onSuccess(token.orEmpty())
    }

    /**
     * Kinds 24 and 25 read different fields; any other kind expects an O_2 target.
     */
    override fun run(): Any? =
        when (kind) {
            24 -> U_2.a((target as H_2).a)
            25 -> U_2.a((target as M_2).a_4)
            else -> U_2.a((target as O_2).a)
        }

    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            // Kind 17 returns true once the task succeeded, even if the report file could not be
            // deleted; that failure is only logged.
            17 -> {
                if (task.isSuccessful) {
                    val result = task.result as ReportResult
                    val reportId = result.id
                    val crashFile = result.file
                    if (crashFile.delete()) {
                        crashFile.getPath()
                    } else {
                        K_2.r(
                            "FirebaseCrashlytics",
                            "Crashlytics could not delete report file: " + crashFile.getPath(),
                            null
                        )
                    }
                    true
                } else {
                    // A failed task yields false, and its exception goes into the log.
                    K_2.r(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    false
                }
            }
            // Counts the latch down once, whatever the task's outcome, and returns null.
            18 -> {
                (target as CountDownLatch).countDown()
                null
            }
            // Kind 19 continues with the task that call() returns. Any other kind runs the
            // Runnable and returns an already-completed task holding null.
            19 -> {
                (target as TaskCallable).call() as Task<*>
            }
            else -> {
                (target as Runnable).run()
                Tasks.forResult(null)
            }
        }

    override fun useCustomButtonUpdated() {
        ApsInterstitialActivity.c(target as ApsInterstitialActivity)
    }
}
