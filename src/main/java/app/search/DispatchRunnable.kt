package app.search

import actions.Action2
import adid.AdIdFetcher
import ads_mobile_sdk.b20
import ads_mobile_sdk.bl3
import ads_mobile_sdk.p12
import ads_mobile_sdk.ts0
import ads_mobile_sdk.tu1
import ads_mobile_sdk.xf2
import ads_mobile_sdk.xi3
import android.app.Activity
import android.content.SharedPreferences
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.dravirio.home.ads.brarono.RMChip
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroHomeWalkthroughDefaultFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldIntroDefaultFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughFragment
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import core.DeferredAction
import core.DragOutline
import core.ResolverHolder
import homeui.HomeViewModel
import integration.LoggerIntegration
import interstitial.InterstitialController
import io.sentry.android.core.K_2
import java.net.HttpURLConnection
import java.util.ArrayDeque
import lottielog.LottieLog
import messaging.IntentTask
import prefs.PreferenceUtils
import app.fensatix.FensaTix
import app.onboarding.TtsInitListener
import tasks.IndexedTask
import timber.log.Timber
import toggle.ToggleState
import app.layout.ActivityLayoutListener
import viewevents.ViewRecorder
import viewevents.ViewTree
import viewfilter.ViewSkip
import viewutil.ViewFinder

/**
 * Runs one of several fixed jobs chosen by kind; target must be the type that kind casts to, or
 * run() throws ClassCastException. Any kind outside 0..28 takes the last branch.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val a = target as SearchActivity
                a.searchView.setSearchQueryAndTrigger(a.searchQuery!!)
            }
            1 -> {
                val listener = target as ActivityLayoutListener
                // Once FensaTix has marked this class, every later scan is skipped. The inner
                // catch swallows Exceptions, so only other Throwables, such as Errors, reach
                // markCrashed.
                if (FensaTix.isMarked(ActivityLayoutListener::class.java)) return
                try {
                    try {
                        val a = listener.activityRef.get() as Activity?
                        val root = ViewFinder.rootView(a)
                        // The reference is read again; if it is cleared or the root is null,
                        // nothing is recorded.
                        val activity = listener.activityRef.get() as Activity? ?: return
                        if (root == null) return
                        val views = ViewTree.collect(root)
                        views.forEach { v ->
                            if (ViewSkip.shouldSkip(v)) return@forEach
                            val text = ViewTree.text(v)
                            // Views with no text or more than 300 characters are not recorded.
                            if (text.isEmpty() || text.length > 300) return@forEach
                            ViewRecorder.record(v, root, activity.localClassName)
                        }
                    } catch (e: Exception) {
                        // Failures while scanning the view tree are ignored.
                    }
                } catch (error: Throwable) {
                    FensaTix.markCrashed(ActivityLayoutListener::class.java, error)
                }
            }
            2 -> {
                (target as InterstitialController).applovinAd?.loadAd()
            }
            3 -> {
                (target as RMChip).animate().alpha(1f).setDuration(25).start()
            }
            4 -> {
                val state = target as ToggleState
                // Reduces to enabled && !blocked, so this can only switch enabled off. For
                // example, enabled=true and blocked=true gives false.
                state.enabled = (!state.enabled || !state.blocked) && state.enabled
            }
            5 -> {
                val fragment = target as IntroHomeWalkthroughDefaultFragment
                // requireContext() throws on a detached fragment, so the engine is only created
                // while the fragment is added and its binding exists.
                if (fragment.isAdded && fragment.binding != null) {
                    fragment.textToSpeech = TextToSpeech(fragment.requireContext().applicationContext, TtsInitListener(fragment, 0))
                }
            }
            6 -> {
                val fragment = target as ShieldIntroDefaultFragment
                if (fragment.isAdded && fragment.binding != null) {
                    fragment.textToSpeech = TextToSpeech(fragment.requireContext().applicationContext, TtsInitListener(fragment, 1))
                }
            }
            7 -> {
                val activity = target as AppCompatActivity
                // Nothing is shown on an activity that is finishing or destroyed.
                if (activity.isFinishing || activity.isDestroyed) return
                val fragmentActivity = activity
                val fm = fragmentActivity.getSupportFragmentManager()
                if (fm.K()) return
                // The tag check keeps a second walkthrough dialog from being shown.
                if (fm.findFragmentByTag("shield_walkthrough") != null) return
                runCatching {
                    val f = ShieldWalkthroughFragment()
                    f.show(fm, "shield_walkthrough")
                }.onFailure { retryError ->
                    Timber.j(retryError, "Walkthrough re-show retry failed; clearing status pref so next launch retries cleanly")
                    // If show() fails, the stored walkthrough status is removed. Mode 0 is
                    // MODE_PRIVATE.
                    fragmentActivity.getSharedPreferences(PreferenceUtils.prefsName(fragmentActivity), 0).edit().remove("pref_shield_walkthrough_status").apply()
                }
            }
            8 -> {
                (target as HomeViewModel).refreshLayout.setRefreshing(true)
            }
            9 -> {
                val nlb = target as DragOutline
                val activityRef = nlb.pending
                if (activityRef != null) {
                    val integration = activityRef.b as LoggerIntegration
                    // n() is skipped once the integration is closed or released. current is
                    // cleared in every case.
                    val skipBecauseChanged = integration.closed || integration.released
                    if (!skipBecauseChanged) activityRef.n()
                }
                nlb.current = null
            }
            10 -> (target as DeferredAction).perform()
            11 -> {
                val delegating = (target as ResolverHolder).resolver
                delegating.queue.enqueue(IndexedTask(delegating, 18))
            }
            12 -> {
                for (action in target as List<Action2>) {
                    action.invoke()
                }
            }
            13 -> {
                val holderThird = target as MultiTypeHolder
                // Holding the deque's lock keeps it from changing while it is joined.
                synchronized(holderThird.fourth as ArrayDeque<*>) {
                    val editor = (holderThird.third as SharedPreferences).edit()
                    val key = holderThird.first as String
                    val sb = StringBuilder()
                    // Every entry is followed by the separator, so the result ends with one. For
                    // example, ["a","b"] with "," gives "a,b,".
                    for (s in holderThird.fourth as ArrayDeque<String>) {
                        sb.append(s)
                        sb.append(holderThird.second as String)
                    }
                    // commit() writes synchronously on this thread.
                    editor.putString(key, sb.toString()).commit()
                    Unit
                }
            }
            14 -> {
                val il = target as IntentTask
                K_2.q("FirebaseMessaging", "Service took too long to process intent: " + il.intent.action + " finishing.")
                // trySetResult completes the task with no result and does nothing if the task is
                // already complete.
                il.taskSource.trySetResult(null)
            }
            15 -> {
                val fetcher = target as AdIdFetcher
                try {
                    // getAdvertisingIdInfo blocks and throws if called on the main thread. Any
                    // failure is only logged.
                    val info: AdvertisingIdClient.Info? = AdvertisingIdClient.getAdvertisingIdInfo(fetcher.context)
                    if (info != null) {
                        val id: String? = info.getId()
                        // A null or empty id leaves the previous advertisingId in place.
                        if (!TextUtils.isEmpty(id)) fetcher.advertisingId = id
                    }
                } catch (e: Exception) {
                    Timber.j(e, "Failed to get advertising ID")
                }
            }
            16 -> {
                val pr = target as ProcessLifecycleOwner
                val registry = pr.registry
                // ON_PAUSE is sent only when no activity is resumed.
                if (pr.resumedCounter == 0) {
                    pr.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP requires that the pause was already sent, so STOP never comes before
                // PAUSE.
                if (pr.startedCounter == 0 && pr.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    pr.stopSent = true
                }
            }
            17 -> (target as HttpURLConnection).disconnect()
            18 -> (target as b20).a()
            19 -> (target as bl3).d()
            20 -> (target as p12).c()
            21 -> (target as ts0).b()
            22 -> tu1.a(target as tu1)
            23 -> (target as xf2).c()
            24 -> (target as xi3).a()
            25 -> {
                val task = target as LottieTask<*>
                val result = task.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(task) {
                            // Listeners are iterated over a copy, so a listener that adds or
                            // removes listeners does not break the loop.
                            for (listener in ArrayList(task.a)) {
                                (listener as LottieListener<Any?>).onResult(value)
                            }
                        }
                    } else {
                        val t = result.b
                        synchronized(task) {
                            val fListeners = ArrayList(task.b)
                            // With no failure listener, the error is only logged.
                            if (fListeners.isEmpty()) {
                                LottieLog.warn("Lottie encountered an error but no failure listener was added:", t)
                            } else {
                                for (listener in fListeners) {
                                    (listener as LottieListener<Throwable?>).onResult(t)
                                }
                            }
                        }
                    }
                }
            }
            26 -> {
                ApsInterstitialActivity.b(target as ApsInterstitialActivity)
            }
            27 -> {
                AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            }
            28 -> {
                MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            }
            else -> {
                MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl)
            }
        }
    }
}
