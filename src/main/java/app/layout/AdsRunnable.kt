package app.layout

import app.startup.CallbackHub
import com.applovin.sdk.AppLovinSdk
import com.dravirio.home.LauncherApp

/**
 * Starts the AppLovin MAX SDK off the main thread; [kind] picks the CallbackHub branch that hears
 * the end of its initialization.
 */
class AdsRunnable(private val kind: Int) : Runnable {
    override fun run() {
        AppLovinSdk.getInstance(LauncherApp.application).initializeSdk(CallbackHub(kind))
    }
}
