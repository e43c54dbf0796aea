/*
 * One class serves two callbacks: window insets become view padding, with kind choosing which
 * edge, and AppLovin initialization sets flags on AdsSdkInitializer.
 */
package app.startup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.analytics.AdsSdkInitializer
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import android.view.View
import timber.log.Timber

class CallbackHub(val kind: Int) :
    OnApplyWindowInsetsListener, AppLovinSdk.SdkInitializationListener {
override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
when (kind) {
2 -> {
            // Mask 7 is system bars and 8 is the IME; the larger bottom wins, so a 48 px nav bar
            // under a 300 px keyboard pads 300.
            val first = insets.getInsets(7)
            val second = insets.getInsets(8)
            val finalD = Math.max(first.bottom, second.bottom)
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, finalD)
            return insets
        }
else -> {
            // Other kinds pad the top by the status-bar height (type 1); the insets are returned
            // unconsumed.
            view.setPadding(view.paddingLeft, insets.getInsets(1).top, view.paddingRight, view.paddingBottom)
            return insets
        }
    }}
override fun onSdkInitialized(config: AppLovinSdkConfiguration?) {
        Timber.a("Successfully initialized App Lovin")
        AdsSdkInitializer.amazonInitialized.set(true)
        AdsSdkInitializer.amazonStarted.set(false)
    }
}
