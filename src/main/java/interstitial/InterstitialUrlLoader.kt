/*
 * Builds the interstitial URL from the activity's intent extra and the keyword, stores it on the
 * activity and loads it, doing nothing if the WebView is missing or the activity is closing.
 */
package interstitial

import com.dravirio.home.ads.yahoo.WebViewInterstitialActivity

class InterstitialUrlLoader(
    private val activity: WebViewInterstitialActivity,
    private val keyword: String,
) {
    fun load() {
        activity.webView ?: return

        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // Interstitial type 1 loads a fixed offer page instead of the keyword block page.
        val interstitialType = activity.intent.getIntExtra("INTERSTITIAL_TYPE_EXTRA", 0)
        // Any other type, including the default 0 when the extra is absent, uses the keyword page.
        if (interstitialType == 1) {
            activity.url = "https://offers.example/redeem?tid=00000000-0000-0000-0000-000000000000&utm_source=partner&utm_medium=email&utm_campaign=standalone&utm_content=redemption_email&fs=10150"
        } else {
            // The keyword is appended unencoded directly after the path, with no separator added.
            activity.url = "https://search.example/brarono/interstitial$keyword&searchsrc=webview_interstitial"
        }

        activity.url?.let { activity.webView!!.loadUrl(it) }
    }
}
