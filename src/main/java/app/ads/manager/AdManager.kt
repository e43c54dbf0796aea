package app.ads.manager

import ads.AdType
import ads.interstitial.ShieldPreferences
import android.content.Context
import android.content.Intent
import app.adapter2.WrapperAdapter
import app.ads.AdPlacement2
import app.security.AdSlotOwner
import com.dravirio.home.AppBootstrap
import com.dravirio.home.ads.yahoo.WebViewInterstitialActivity
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity

/**
 * Frequency cap of one placement's interstitials: an ad may show once the placement's remote cap
 * has passed since the last show recorded under "pref_yahoo_interstitial_last_shown_<location>".
 * The fallback ad is the in-house app-view interstitial, or the web view interstitial.
 */
class AdManager(val context: Context, val placement: AdPlacement2? = null, val owner: AdSlotOwner? = null) {

    fun getPreferences(): ShieldPreferences = ShieldPreferences.getInstance(context)

    fun canShowAd(): Boolean {
        val location = placement?.location ?: return false
        val lastShown = getPreferences().sharedPreferences.getLong("pref_yahoo_interstitial_last_shown_$location", 0L)
        val cap = AppBootstrap.remoteConfigHandler.remoteConfig.getFrequencyCap(location)
        return System.currentTimeMillis() - lastShown >= cap
    }

    /**
     * The in-house ad server's app-view interstitial where the placement has an interstitial id in
     * ads_placements.json, else the web view interstitial.
     */
    fun showFallbackAd() {
        val location = placement?.location
        val placementId = location?.let { WrapperAdapter(context).getPlacementId(AdType.INTERSTITIAL, it) }
        val intent = if (placementId != null) {
            Intent(context, AppViewInterstitialActivity::class.java)
                .putExtra("placement_extra", placement)
                .putExtra("placement_id_extra", placementId)
        } else {
            Intent(context, WebViewInterstitialActivity::class.java)
                .putExtra("placement_extra", placement)
        }
        context.startActivity(intent)
    }

    /** Records that the placement's interstitial was shown, which starts its frequency cap. */
    fun recordShown() {
        val location = placement?.location ?: return
        val now = System.currentTimeMillis()
        getPreferences().sharedPreferences.edit()
            .putLong("pref_yahoo_interstitial_last_shown_$location", now)
            .putLong("pref_yahoo_interstitial_last_shown_", now)
            .apply()
    }

    fun showAd() {
        if (canShowAd()) showFallbackAd()
    }

    companion object {
        @Volatile
        var instance: AdManager? = null
    }
}
