/*
 * Returns a value chosen by kind on every invoke, serving as a lazy supplier of app-wide objects
 * and notification channel strings. Kinds 0 to 8 fetch shared instances or build objects on
 * demand. Kind 9, kinds 10 to 24 and any other kind build channel id strings. The provider keeps
 * no state of its own, so each call recomputes its result, and only kind 4 stores what it creates.
 */
package app.walkthrough.adapter

import android.content.Context
import app.handlers.CallbackHolder
import app.home.flows.ViewModelFactory
import app.notifications.NotificationConstants
import app.shield2.WrappedHolder
import ads.interstitial.ShieldPreferences
import com.dravirio.home.AppBootstrap
import com.dravirio.home.LauncherApp
import com.dravirio.home.shield.ui.ShieldMainView
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import scanner.ScanStateTracker
import timber.log.Timber

class AppServiceProvider(
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> AppBootstrap.getInstance().services
            1 -> ShieldMainView.buildInstallStatusCodeMap()
            // Kinds 2 and 8 return the same ScanStateTracker instance.
            2 -> ScanStateTracker.getInstance(LauncherApp.application.applicationContext)
            // Looks up the remote config component of the default FirebaseApp and returns its
            // get("firebase") result; FirebaseApp.getInstance() throws if Firebase has not been
            // initialized before this call.
            3 -> {
                val firebaseInstance = FirebaseApp.getInstance()
                val firebaseRemoteConfig =
                    firebaseInstance.get(RemoteConfigComponent::class.java)
                firebaseRemoteConfig.get("firebase")
            }
            4 -> {
                val context: Context = LauncherApp.application

                // Double-checked creation: the first read skips the lock once an instance exists,
                // and the second read inside the lock stops two threads from each building one and
                // overwriting the shared instance.
                ShieldPreferences.instance ?: synchronized(ShieldPreferences::class.java) {
                    ShieldPreferences.instance ?: ShieldPreferences(context).also { ShieldPreferences.instance = it }
                }
            }
            // An empty block evaluates to Unit, so kind 5 returns Unit rather than null.
            5 -> { }
            6 -> {
                Timber.a("Updated timestamp for last time unlocked")
            }

            // Builds a fresh chain on every call and caches nothing: a CallbackHolder with kind 7
            // feeds a WifiScanClient, which is wrapped in WrappedHolder and handed to
            // ViewModelFactory with kind 1.
            7 -> {
                ViewModelFactory(
                    WrappedHolder(
                        WifiScanClient(
                            CallbackHolder(LauncherApp.application, 7),
                        ),
                    ),
                    1,
                )
            }
            8 -> {
                ScanStateTracker.getInstance(LauncherApp.application.applicationContext)
            }
            // Kind 9 is the only channel string built from the package name rather than the
            // channel prefix, so package a.b gives a.b.Notification.
            9 -> {
                "${LauncherApp.application.packageName}.Notification"
            }
            // Kinds 10 to 24 each append a fixed suffix to getChannelPrefix(), which is fetched on
            // every call rather than stored here.
            10 -> {
                "${NotificationConstants.getChannelPrefix()}.IncomingEmail"
            }
            11 -> {
                "${NotificationConstants.getChannelPrefix()}.Default"
            }
            12 -> {
                "${NotificationConstants.getChannelPrefix()}.IncomingMessage"
            }
            13 -> {
                "${NotificationConstants.getChannelPrefix()}.TaskReminders"
            }
            14 -> {
                "${NotificationConstants.getChannelPrefix()}.RecurrentReminders"
            }
            15 -> {
                "${NotificationConstants.getChannelPrefix()}.QuickSettings"
            }
            16 -> {
                "${NotificationConstants.getChannelPrefix()}.WeatherAlerts"
            }
            17 -> {
                "${NotificationConstants.getChannelPrefix()}.Firebase"
            }
            18 -> {
                "${NotificationConstants.getChannelPrefix()}.ResponseReminder"
            }
            19 -> {
                "${NotificationConstants.getChannelPrefix()}.CouponExpirationReminder"
            }
            20 -> {
                "${NotificationConstants.getChannelPrefix()}.NewCoupon"
            }
            21 -> {
                "${NotificationConstants.getChannelPrefix()}.ShieldPrivateMask"
            }
            22 -> {
                "${NotificationConstants.getChannelPrefix()}.ShieldAntivirus"
            }
            23 -> {
                "${NotificationConstants.getChannelPrefix()}.ShieldAutoScan"
            }
            // Kind 24 is the last explicit case; any other value, negatives included, falls to the
            // else branch and yields the SearchNotification string.
            24 -> {
                "${NotificationConstants.getChannelPrefix()}.LauncherServices"
            }
            else -> {
                "${NotificationConstants.getChannelPrefix()}.SearchNotification"
            }
        }
}
