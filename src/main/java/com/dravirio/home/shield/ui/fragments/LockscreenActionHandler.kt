/*
 * Acts on a lockscreen fragment in one of two ways, chosen by kind. Kind 0 takes an event
 * parameter map, tags it with the lockscreen source and type, then loads lockscreen ads in a
 * coroutine. Any other kind takes a Boolean. True tears down the fragment's native ad manager;
 * false shows a native ad when the config enables ads. In that case it reuses the stored manager
 * or creates one, stores it on the fragment and shows it.
 */
package com.dravirio.home.shield.ui.fragments

import app.ads.AdPlacement2
import app.analytics.AdType
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dravirio.home.ConsentResultListener
import com.dravirio.home.LauncherApp
import ads.interstitial.NativeAdManager
import ads.interstitial.NativeAdType
import kotlinx.coroutines.launch

class LockscreenActionHandler(
    private val fragment: ShieldLockscreenFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            // The cast throws ClassCastException if the argument is not a HashMap, and the Boolean
            // cast below fails the same way.
            0 -> (o as HashMap<String, Any>).run {
                this["EventSource"] = AdPlacement2.LOCKSCREEN.location
                this["SearchSrc"] = AdType.EMAIL_AD.value
                val lockscreen = fragment
                val viewLifecycleOwner = lockscreen.viewLifecycleOwner
                // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    LoadLockscreenAdsCoroutine(lockscreen, this@run as HashMap<String, Any?>)()
                }
            }
            else -> (o as Boolean).run {
                val lockscreen = fragment
                if (this) {
                    // Destroying and then clearing the field makes the next false call build a new
                    // manager instead of reusing a destroyed one.
                    lockscreen.lockManager?.destroy()
                    lockscreen.lockManager = null
                } else {
                    // Nothing happens while config is null or ads are disabled, and the ad
                    // container is then left as it was.
                    lockscreen.config?.let { config ->
                        if (config.adsEnabled) {
                            lockscreen.binding?.applovinNativeAdContainer?.visibility = View.VISIBLE
                            val lockManager = lockscreen.lockManager
                            if (lockManager != null) {
                                lockManager.showAd()
                            } else {
                                LauncherApp.instance.applicationContext!!.let { context ->
                                    NativeAdManager(context, AdPlacement2.LOCKSCREEN, NativeAdType.NativeStandard).apply {
                                        setActivity(lockscreen.requireActivity())
                                        // The manager is stored before showAd, so a later call
                                        // reuses this instance rather than creating a second one.
                                        lockscreen.lockManager = this
                                        callback = ScreenNativeAdListener(lockscreen, context, 5)
                                        showAd()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
