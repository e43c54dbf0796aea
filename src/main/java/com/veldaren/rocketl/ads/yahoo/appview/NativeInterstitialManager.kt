/*
 * Decides whether a native interstitial may be shown for a placement, and launches the
 * interstitial activity when it may. The constructor builds the launch intent with the placement
 * and its interstitial placement id. show() checks the cap, records the per-location and universal
 * shown times, then starts the activity. appLovinAdShown stores the same two timestamps, so its
 * calls feed the same cap checks.
 */
package com.veldaren.rocketl.ads.yahoo.appview

import android.app.Activity
import android.content.Intent
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.experiments.ExperimentManager
import com.veldaren.rocketl.settings.SettingsItemPresenter
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class NativeInterstitialManager(activity: Activity, private var placement: Placement) {

    /**
     * Held weakly so the manager does not keep the activity alive; show() launches nothing once
     * the activity has been collected.
     */
    private var activityReference: WeakReference<Activity> = WeakReference(activity)
    private val interstitialIntent = Intent(activity, AppViewInterstitialActivity::class.java)
    private var experimentManager: ExperimentManager = LauncherAppState.getInstance().experimentManager
    private val appViewInterstitialUtils: AppViewInterstitialUtils

    private val settingsItemPresenter: SettingsItemPresenter

    init {
        settingsItemPresenter = SettingsItemPresenter.getInstance(activity)
        appViewInterstitialUtils = AppViewInterstitialUtils(activity.applicationContext)
        interstitialIntent.putExtra("placement_extra", placement)
        interstitialIntent.putExtra("placement_id_extra", AdsPlacements(activity).getPlacementId(AdPlacementFormats.INTERSTITIAL, placement.location))
    }

    fun show() {
        val currentTime = System.currentTimeMillis()

        if (shouldShowInterstitial()) {
            // Walkthrough shows update neither timestamp, so they never start a cap window.
            if (placement !== Placement.WALKTHROUGH) {
                settingsItemPresenter.setInterstitialLastShownTime(currentTime, placement.location)
                settingsItemPresenter.setUniversalInterstitialLastShownTime(currentTime)
            }
            activityReference.get()?.startActivityForResult(interstitialIntent, 5271)
        }
    }

    fun appLovinAdShown(placement: String) {

        val currentTime = System.currentTimeMillis()

        settingsItemPresenter.setInterstitialLastShownTime(currentTime, placement)
        settingsItemPresenter.setUniversalInterstitialLastShownTime(currentTime)
    }

    /**
     * When the remote switch is 1, one universal timer is checked against the remote interval in
     * minutes, which defaults to 5; otherwise the per-location timer is checked against the
     * experiment cap.
     */
    fun shouldShowInterstitial(): Boolean {
        val freqCapSwitch = appViewInterstitialUtils.getUniversalFreqCapSwitch() ?: 0L
        val frequencyCap = appViewInterstitialUtils.getFreqCapInterval() ?: 5L
        if (freqCapSwitch == 1L) {
            val lastInterstitialShown = settingsItemPresenter.universalInterstitialLastShownTime
            val currentTime = System.currentTimeMillis()
            val timeElapsed = currentTime - lastInterstitialShown
            // Example: a cap of 5 gives 300000 ms, so a show 299999 ms ago is refused and one
            // 300000 ms ago is allowed.
            if (timeElapsed >= TimeUnit.MINUTES.toMillis(frequencyCap)) {
                return true
            }
        } else {
            val lastInterstitialShown = settingsItemPresenter.getInterstitialLastShownTime(placement.location)
            // A location with no stored time is shown at once.
            if (lastInterstitialShown == null) {
                return true
            }
            val currentTime = System.currentTimeMillis()
            val timeElapsed = currentTime - lastInterstitialShown
            val cap = experimentManager.getInterstitialFreqCap(placement.location)
            // A cap of 0 turns the per-location limit off.
            return if (cap == 0L) {
                true
            } else {
                timeElapsed >= TimeUnit.MINUTES.toMillis(cap)
            }
        }
        // Reached only in universal mode when the interval has not yet passed.
        return false
    }
}
