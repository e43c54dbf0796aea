package app.analytics

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener

/**
 * Runs the ad loads queued in [AdsSdkInitializer] once the AdMob SDK has started.
 */
class AdsInitializationListener : OnAdapterInitializationCompleteListener {
    override fun onAdapterInitializationComplete(status: InitializationStatus) {
        PendingFlushTask().flush()
    }
}
