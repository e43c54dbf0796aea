/*
 * Runs one deferred job chosen by kind against a single target object, so one Runnable type serves
 * many unrelated tasks. run() casts target to the type that kind expects and acts on it once. The
 * only state it holds is the two constructor values.
 */
package app.search

import app.databinding.AppLockBase
import adid.AdIdFetcher
import android.app.Activity
import android.content.Context
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.dravirio.home.ads.brarono.RMChip
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroHomeWalkthroughDefaultFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldIntroDefaultFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughFragment
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import ads.interstitial.InterstitialAdController
import prefs.PreferenceUtils
import app.onboarding.TtsInitListener
import timber.log.Timber
import toggle.ToggleState

/**
 * Runs one of several fixed jobs chosen by kind; target must be the type that kind casts to, or
 * run() throws ClassCastException. Any other kind does nothing.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val a = target as SearchActivity
                // searchQuery!! throws if the query is null by the time this runs.
                a.searchView.setSearchQueryAndTrigger(a.searchQuery!!)
            }
            2 -> {
                (target as InterstitialAdController).applovinAd?.loadAd()
            }
            3 -> {
                (target as RMChip).animate().alpha(1f).setDuration(25).start()
            }
            4 -> {
                val state = target as ToggleState
                // This clears enabled only when it is set and blocked is true, and otherwise
                // leaves it as it was. For example, enabled=true and blocked=true give
                // (false||false)&&true = false. With blocked=false, enabled stays true.
                state.enabled = (!state.enabled || !state.blocked) && state.enabled
            }
            5 -> {
                val fragment = target as IntroHomeWalkthroughDefaultFragment
                // This skips the job if the fragment was detached or its binding cleared before
                // the run, since requireContext() throws on a fragment that is not added.
                if (fragment.isAdded && fragment.bindingHolder != null) {
                    // Passing the application context keeps the TextToSpeech engine from holding
                    // on to the fragment's activity.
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
                // Each early return skips the dialog. The cases are a finishing or destroyed
                // activity, a state already saved (where show() would throw), or a dialog already
                // present under the same tag, which prevents a second copy.
                if (activity.isFinishing || activity.isDestroyed) return
                val fragmentActivity = activity
                val fm = fragmentActivity.getSupportFragmentManager()
                if (fm.isStateSaved()) return
                if (fm.findFragmentByTag("shield_walkthrough") != null) return
                runCatching {
                    val f = ShieldWalkthroughFragment()
                    f.show(fm, "shield_walkthrough")
                }.onFailure { retryError ->
                    Timber.j(retryError, "Walkthrough re-show retry failed; clearing status pref so next launch retries cleanly")
                    // On failure, the error is logged and the walkthrough status key is removed
                    // from the preference file named by PreferenceUtils.prefsName.
                    fragmentActivity.getSharedPreferences(PreferenceUtils.prefsName(fragmentActivity), Context.MODE_PRIVATE).edit().remove("pref_shield_walkthrough_status").apply()
                }
            }
            8 -> {
                (target as AppLockBase).appLockSwipeRefresh.setRefreshing(true)
            }
            12 -> {
                // Callbacks run in list order. An exception from one stops the rest and leaves
                // run().
                for (action in target as List<() -> Unit>) {
                    action.invoke()
                }
            }
            15 -> {
                val fetcher = target as AdIdFetcher
                try {
                    // getAdvertisingIdInfo blocks on a service call and refuses the main thread,
                    // so this kind needs a background executor. Any exception is logged, and
                    // advertisingId keeps its old value.
                    val info: AdvertisingIdClient.Info? = AdvertisingIdClient.getAdvertisingIdInfo(fetcher.context)
                    if (info != null) {
                        val id: String? = info.getId()
                        // A null or empty ID leaves the previous advertisingId in place.
                        if (!TextUtils.isEmpty(id)) fetcher.advertisingId = id
                    }
                } catch (e: Exception) {
                    Timber.j(e, "Failed to get advertising ID")
                }
            }
        }
    }
}
