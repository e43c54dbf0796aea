package app.ads.manager

import ads.interstitial.ShieldPreferences
import android.content.Context
import android.content.Intent
import app.ads.AdPlacement2
import app.security.AdSlotOwner
import com.dravirio.home.AppBootstrap
import com.dravirio.home.ads.yahoo.WebViewInterstitialActivity

/**
 * Frequency cap of one placement's interstitials: an ad may show once the placement's remote cap
 * has passed since the last show recorded under "pref_yahoo_interstitial_last_shown_<location>".
 * The fallback ad is the web view interstitial.
 */
class AdManager(val context: Context, val placement: AdPlacement2? = null, val owner: AdSlotOwner? = null) {

    fun getPreferences(): ShieldPreferences = ShieldPreferences.getInstance(context)

    fun canShowAd(): Boolean {
        val location = placement?.location ?: return false
        val lastShown = getPreferences().sharedPreferences.getLong("pref_yahoo_interstitial_last_shown_$location", 0L)
        val cap = AppBootstrap.remoteConfigHandler.remoteConfig.getFrequencyCap(location)
        return System.currentTimeMillis() - lastShown >= cap
    }

    fun showFallbackAd() {
        val intent = Intent(context, WebViewInterstitialActivity::class.java)
            .putExtra("placement_extra", placement)
        context.startActivity(intent)
    }

    fun showAd() {
        if (canShowAd()) showFallbackAd()
    }

    companion object {
        @Volatile
        var instance: AdManager? = null
    }
}
