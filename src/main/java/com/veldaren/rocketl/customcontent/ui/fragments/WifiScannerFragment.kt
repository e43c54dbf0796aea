/*
 * Runs a Wi-Fi security scan inside a full-screen dialog and shows the results, along with ad
 * placements and rows that prompt for a PIN, default launcher, app lock, overlay permission and
 * premium. onAttach loads the preference managers and onCreate reads the placement. onViewCreated
 * sets the status text, observes premium status to set up or tear down ads, builds the scan
 * client, collects keywords, wires every click and picks the first card to show. The scan button
 * goes through the permission routing to startScan, whose listener either reveals the five check
 * rows and calls showResults, or calls completeScan, which closes the view. UI writes go through
 * the nullable binding, so callbacks that arrive after onDestroyView do nothing, and isScanning is
 * kept so onPause can cancel a running scan.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applock.launcher.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.myhomescreen.tracking.Event
import com.myhomescreen.tracking.EventActivityLevel
import com.myhomescreen.tracking.EventImportance
import com.myhomescreen.tracking.EventType
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.ads.brarono.BraroNoViewModel
import com.veldaren.rocketl.ads.brarono.KwbKeywordBarView
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.ads.yahoo.appview.NativeInterstitialManager
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager
import com.veldaren.rocketl.customcontent.ui.activities.AppLockActivity
import com.veldaren.rocketl.customcontent.ui.activities.WifiScanActivity
import com.veldaren.rocketl.customcontent.ui.fragments.iap.IapPromptFragmentAlpha
import com.veldaren.rocketl.customcontent.ui.fragments.walkthrough.ShieldWalkthroughComponentDialogFragment
import com.veldaren.rocketl.customcontent.ui.helper.PermissionUtils
import com.veldaren.rocketl.customcontent.utilities.AdpUtils
import com.veldaren.rocketl.customcontent.utilities.AppLovinUtils
import com.veldaren.rocketl.customcontent.utilities.ApsUtils
import com.veldaren.rocketl.customcontent.utilities.ShieldNotificationUtils
import com.veldaren.rocketl.databinding.FragmentWifiScannerBinding
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultPlacement
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultUtility
import com.veldaren.rocketl.iap.PremiumStatusViewModel
import com.veldaren.rocketl.prefs.SharedPreferenceManager
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.windowalert.WindowAlertManager
import com.rm.adsconfig.adp.nativead.AdpNativeManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import com.lorlebex.wifisdk.wifiscan.WifiItem
import com.lorlebex.wifisdk.wifiscan.WifiItemName
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import com.lorlebex.wifisdk.wifiscan.WifiScanListener
import com.lorlebex.wifisdk.wifiscan.WifiScanResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements the lockscreen dismissal listener so the PIN row can be re-evaluated as soon as the
 * lockscreen dialog opened by openPinCreation is closed.
 */
class WifiScannerFragment : ShieldWalkthroughComponentDialogFragment(),
    ShieldLockscreenDialogFragment.OnLockscreenDismissedListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, where it is set back to
     * null.
     */
    private var _binding: FragmentWifiScannerBinding? = null
    /**
     * Nullable on purpose: scan callbacks, delayed coroutines and ad listeners can run after the
     * view is gone, and every `binding?.` access then turns into a no-op instead of a crash.
     */
    private val binding: FragmentWifiScannerBinding?
        get() = _binding

    /**
     * Written only by the premium LiveData observer. LiveData delivers only once the view
     * lifecycle is started, so on the first view creation this is still false when onViewCreated
     * checks it before binding the native ad.
     */
    private var isPremiumUser: Boolean = false
    /**
     * Created in createInterstitialAd for non-premium users, shown from showInterstitial, and torn
     * down both in destroyAllApplovinAds and in onDismiss.
     */
    private var applovinInterstitialAd: MaxInterstitialAd? = null
    /**
     * Built in onAttach from the host activity; showInterstitial asks it whether an interstitial
     * may be shown and uses it as the fallback shower when the AppLovin ad is not ready.
     */
    private var interstitialManager: NativeInterstitialManager? = null
    /**
     * Initialised in onViewCreated before its LiveData is observed; touching it earlier throws
     * because it is lateinit.
     */
    private lateinit var premiumStatusViewModel: PremiumStatusViewModel
    /**
     * Initialised in onViewCreated; getFreshKeywords must not run before that, because it calls
     * straight into this view model.
     */
    private lateinit var braroNoViewModel: BraroNoViewModel
    /**
     * Initialised in onAttach and written with the premium flag on every premium emission.
     */
    private lateinit var mainPref: SharedPreferenceManager

    /**
     * Initialised in onAttach; holds the trusted and scanned SSIDs, the location-permission
     * counters and flags, and the last scan's risk count.
     */
    private lateinit var shieldPref: ShieldPreferenceManager
    /**
     * Read from arguments in onCreate and left empty when absent; it is attached to every tracked
     * event and compared with the walkthrough location to choose how close, PIN creation and IAP
     * behave.
     */
    private var placement: String = ""
    /**
     * Filled by the premium observer for non-premium users; until then it is empty, and any
     * keyword fetch sends that empty id.
     */
    private var placementIdKwb: String = ""

    /**
     * AppLovin native ad
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * The last native ad handed to the listener, kept so it can be destroyed when a newer one
     * replaces it or when the loader is torn down.
     */
    private var nativeAd: MaxAd? = null

    /**
     * ADP native ad
     */
    private var adpNativeAd: AdpNativeUnit? = null
    /**
     * Fetches the fallback native unit when the AppLovin native load fails.
     */
    private val adpNativeManager = AdpNativeManager()
    /**
     * Set by the premium observer and passed to fetchAdpNative; empty until the first non-premium
     * emission.
     */
    private var placementIdNative: String = ""

    /**
     * Makes only the first createInterstitialAd call go through the DTB bid request; every later
     * call loads the AppLovin interstitial directly.
     */
    private var isFirstLoad = true

    /**
     * Lorlebex Wifi Scan elements
     */
    private var wifiScanClient: WifiScanClient? = null
    /**
     * Told when the location permission is granted and when the scan flow completes through
     * completeScan.
     */
    private var listener: WifiListeners? = null
    /**
     * Stays -1 until onScanStarted records the wall-clock start time.
     */
    private var scanStartTime: Long = -1L
    /**
     * True from onScanStarted until an error, cancel or finish callback; onPause reads it to
     * decide whether a scan needs cancelling.
     */
    private var isScanning = false
    /**
     * Set by onPause just before it cancels, so the cancel callback's event reports fromLeaving as
     * "true"; any other cancel reports "false".
     */
    private var isCancelledByLeaving = false
    /**
     * Lazy so WorkManager is fetched from the application only the first time completeScan cancels
     * the tagged work.
     */
    private val workManager: WorkManager by lazy { WorkManager.getInstance(LauncherApp.application) }

    /**
     * Result launcher which handles result from launched network settings page
     */
    private val wifiSettingsResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Runs when the user returns from the network settings screen, whatever the result
            // code, and re-reads connectivity. With Wi-Fi it scans if fine location is granted,
            // otherwise it only shows the scan card. If Wi-Fi is still missing but permission
            // exists, it falls back to the preview, which then shows the no-network card. Without
            // permission and without Wi-Fi, nothing changes.
            if (isNetworkAvailable()) {
                //Connected to wifi: start scanning and refresh the ads
                if (hasFineLocationPermission()) startScan() else showScanCard()
                // Ads and keywords are refreshed only for free users with no cellular network at
                // all, so a device that has Wi-Fi and mobile data up together gets no refresh.
                if (!isPremiumUser && !isOnMobileData()) {
                    nativeAdLoader?.loadAd()
                    getFreshKeywords()
                }
            } else if (hasFineLocationPermission() && !isNetworkAvailable()) {
                //Still no wifi connection: show the preview screen again
                showPreviewScreen()
            }
        }

    /**
     * Every activity result is passed on to WindowAlertManager together with this view's placement
     * location.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WindowAlertManager.getInstance()
            .onActivityResult(requestCode, resultCode, data, Placement.SHIELD_WIFI_SCAN_VIEW.location)
    }

    /**
     * Update the status text to match the current scan state
     */
    private fun updateStatusTextBasedOnState(state: WifiScanState) {
        // The when covers every WifiScanState, so adding a state to the enum forces a matching
        // status string here.
        binding?.topSectionStatusText?.text = when (state) {
            WifiScanState.NO_PERMISSION -> "Please enable the location permission to scan"
            WifiScanState.NO_NETWORK -> "Connect to a network before scanning"
            WifiScanState.PREVIEW -> "New WIFI connection detected!"
            WifiScanState.SCANNING -> "Scan in progress..."
            WifiScanState.SCAN_COMPLETE_THREATS -> "Threats detected"
            WifiScanState.SCAN_COMPLETE_NO_THREATS -> "No threats detected"
        }
    }

    private fun isOnMobileData(): Boolean {
        // Needs an attached fragment, because the system service is cast to a non-null
        // ConnectivityManager.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Looks at every network the system knows, not only the active one.
        val allNetworks: Array<Network> = connectivityManager.allNetworks

        // An empty network array skips the loop and reports no mobile data.
        if (allNetworks.isNotEmpty()) {
            for (network in allNetworks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                // The first network with a cellular transport decides the answer; for example,
                // networks [Wi-Fi, cellular] return true on the second pass.
                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                    //On a mobile data connection
                    return true
                }
            }
        }
        //No cellular network found
        return false
    }

    /**
     * Returns false when detached, rather than letting requireContext throw.
     */
    private fun hasFineLocationPermission(): Boolean {
        if (context == null) return false

        // Only ACCESS_FINE_LOCATION is checked; coarse location alone counts as not granted.
        return EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Request permissions
     */
    private fun canAccessExternalSd(): Boolean {
        // True only when fine location is granted.
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Returns true without asking when fine location is already granted. Otherwise it asks for
     * both location permissions under EXTERNAL_REQUEST and returns false; the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun requestForPermission(): Boolean {
        return if (!canAccessExternalSd()) {
            // Fragment.requestPermissions routes the answer back to this fragment's
            // onRequestPermissionsResult, not to the activity's.
            requestPermissions(
                EXTERNAL_PERMS, EXTERNAL_REQUEST
            )
            false
        } else true
    }

    /**
     * Uses requireContext, so it throws if the fragment is detached.
     */
    private fun hasPermission(perm: String): Boolean {
        return (ContextCompat.checkSelfPermission(
            requireContext(),
            perm
        )
                == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Handles only EXTERNAL_REQUEST; any other request code is left to super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            EXTERNAL_REQUEST -> {
                // Both flags start false, and any single grant wins: grantResults [DENIED,
                // GRANTED] sets both flags, and the granted branch runs.
                var granted = false
                var denied = false

                // An empty result array, as when a request is interrupted, leaves both flags
                // false. The denied branch then only increments the counter and does not set the
                // do-not-ask flag.
                if (grantResults.isNotEmpty()) {
                    for (grantResult in grantResults) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            granted = true
                        }
                        if (grantResult == PackageManager.PERMISSION_DENIED) {
                            denied = true
                        }
                    }
                }

                // Once granted, the scan starts at once when Wi-Fi is active; otherwise the
                // no-network card is shown.
                if (granted) {
                    Utils.trackEvent("wifi_permission_enabled", placement)
                    listener?.onPermissionGranted()

                    if (isNetworkAvailable()) {
                        startScan()
                    } else {
                        showNoNetworkCard()
                    }
                } else {
                    //Denied without a rationale to show: remember not to ask again
                    if (denied && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        shieldPref.isLocationPermissionDoNotAskAgain = true
                    }

                    // Incremented for every non-granted answer; after two, API 30+ users are sent
                    // to app settings instead of the dialog.
                    shieldPref.amountOfLocationPermissionRequests =
                        shieldPref.amountOfLocationPermissionRequests + 1

                    Utils.trackEvent(
                        "wifi_permission_denied",
                        placement,
                        mapOf(
                            "times_location_permission_denied" to shieldPref.amountOfLocationPermissionRequests.toString(),
                            "ab_assignment" to shieldPref.abTestAssignment
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens app settings so the user can grant permissions
     */
    private fun startAppSettings() {
        // Tracks the event with the current denial count and the A/B assignment, then opens this
        // app's system details page and closes the scanner, so the user comes back without the
        // dialog.
        Utils.trackEvent(
            "wifi_permission_settings_started",
            placement,
            mapOf(
                "times_location_permission_denied" to shieldPref.amountOfLocationPermissionRequests.toString(),
                "ab_assignment" to shieldPref.abTestAssignment
            )
        )
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI with this app's package name makes the details screen open for this app.
        intent.data = Uri.fromParts("package", LauncherApp.application.packageName, null)
        startActivity(intent)
        close()
    }

    /**
     * True only when the active network has a Wi-Fi transport; a cellular-only device, a missing
     * active network or missing capabilities all return false.
     */
    private fun isNetworkAvailable(): Boolean {
        // Needs an attached fragment for the same reason as isOnMobileData.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkActive = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(networkActive) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * Initializes the scanner UI
     */
    private fun initScanner() {
        // The first card comes from connectivity only; the scan does not start on its own here.
        showPreviewScreen()
    }

    /**
     * Does nothing while wifiScanClient is null, which is before onViewCreated builds it and after
     * onDismiss clears it. Every outcome arrives through the anonymous listener below.
     */
    fun startScan() {
        wifiScanClient?.startWifiScan(object : WifiScanListener {
            override fun onScanStarted() {
                // Set first so that an onPause right after this can still cancel the scan.
                isScanning = true
                Timber.d("Lorlebex wifiScan :: started")

                Utils.trackEvent("wifi_scan_started", placement)
                showScanCard()
                // Recorded after the scan card is shown; updateResults later formats a date from
                // this field.
                scanStartTime = System.currentTimeMillis()

                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("wifi_scan_started", null)
                }

                updateStatusTextBasedOnState(WifiScanState.SCANNING)

                //Set all alarm icons to invisible during the scan and as things update
                binding?.let { currentBinding ->
                    fadeOutScanButton()
                    // Hides all five result icons; the coroutine below then reveals each icon with
                    // its loading animation at 2, 3, 5, 7 and 10 seconds after start.
                    currentBinding.incWifiScanContent.run {
                        ivWifiAuth.visibility = View.INVISIBLE
                        ivArpSpoof.visibility = View.INVISIBLE
                        ivSslStrip.visibility = View.INVISIBLE
                        ivSslSplit.visibility = View.INVISIBLE
                        ivDnsSpoof.visibility = View.INVISIBLE
                    }

                    // Runs in lifecycleScope, so the staged reveal stops when the fragment is
                    // destroyed, and it uses the binding captured when the scan started.
                    lifecycleScope.launch {
                        delay(2000)
                        currentBinding.incWifiScanContent.ivWifiAuth.visibility = View.VISIBLE
                        currentBinding.incWifiScanContent.laWifiAuth.visibility = View.VISIBLE

                        delay(1000)
                        currentBinding.incWifiScanContent.ivArpSpoof.visibility = View.VISIBLE
                        currentBinding.incWifiScanContent.laArpSpoof.visibility = View.VISIBLE

                        delay(2000)
                        currentBinding.incWifiScanContent.ivSslStrip.visibility = View.VISIBLE
                        currentBinding.incWifiScanContent.laSslStrip.visibility = View.VISIBLE

                        delay(2000)
                        currentBinding.incWifiScanContent.ivSslSplit.visibility = View.VISIBLE
                        currentBinding.incWifiScanContent.laSslSplit.visibility = View.VISIBLE

                        delay(3000)
                        currentBinding.incWifiScanContent.ivDnsSpoof.visibility = View.VISIBLE
                        currentBinding.incWifiScanContent.laDnsSpoof.visibility = View.VISIBLE
                    }
                }
            }

            // Only logs; no state or UI changes on this callback.
            override fun onScanReady(s: String?) {
                Timber.d("Lorlebex wifiScan :: ready")
            }

            // Called per checked item; it only logs and tracks, and the icons are set later in
            // onScanFinished, not here.
            override fun onScanProgress(
                current: Int,
                total: Int,
                wifiItem: WifiItem?
            ) {
                Timber.d(
                    "Lorlebex wifiScan :: on progress, curr= $current total= $total, name= ${wifiItem?.name} isSafe= ${wifiItem?.isSafe}"
                )
                Utils.trackEvent("wifi_scan_progress", placement)
            }

            // Clears the scanning flag, turns the code into a label and tracks it with the A/B
            // assignment, then closes through completeScan, so an error never shows results.
            override fun onScanError(errorCode: Int) {
                isScanning = false

                var errorMessage = ""
                // Codes 1 to 9 get a named label and any other code gets just its number; for
                // example, 6 becomes "Error 6: NO_NETWORK" and 12 becomes "Error 12".
                when (errorCode) {
                    1 -> errorMessage =
                        "Error $errorCode: HOST_NOT_DEFINED"
                    2 -> errorMessage =
                        "Error $errorCode: INVALID_INPUT, no samples to scan"
                    3 -> errorMessage =
                        "Error $errorCode: SERVER_NOT_AVAILABLE, please check the key in AndroidManifest.xml"
                    4 -> errorMessage =
                        "Error $errorCode: JSON_EXCEPTION"
                    5 -> errorMessage =
                        "Error $errorCode: IO_EXCEPTION"
                    6 -> errorMessage = "Error $errorCode: NO_NETWORK"
                    7 -> errorMessage =
                        "Error $errorCode: SOCKET_TIMEOUT_EXCEPTION"
                    8 -> errorMessage =
                        "Error $errorCode: INVALID_KEY, please check the key in AndroidManifest.xml"
                    9 -> errorMessage =
                        "Error $errorCode: UNSTABLE_NETWORK"
                    else -> errorMessage = "Error $errorCode"
                }

                Timber.d("Lorlebex wifiScan :: $errorMessage")

                Utils.trackEvent(
                    "wifi_scan_error",
                    placement,
                    mapOf(
                        "scan_error" to errorMessage,
                        "ab_assignment" to shieldPref.abTestAssignment
                    )
                )

                completeScan()
            }

            // Like the error path, a cancel ends in completeScan and closes the view.
            override fun onScanCanceled() {
                isScanning = false
                Timber.d("Lorlebex wifiScan :: canceled")
                Utils.trackEvent(
                    "wifi_scan_cancelled",
                    placement,
                    mapOf("fromLeaving" to isCancelledByLeaving.toString())
                )
                completeScan()
            }

            // Sets each of the five icons from the result at 2-second steps, with 3 seconds before
            // the last (2, 4, 6, 8 and 11 s), then hands the result to showResults.
            override fun onScanFinished(wifiScanResult: WifiScanResult?) {
                isScanning = false
                Timber.d("Lorlebex wifiScan :: finished $wifiScanResult")
                Utils.trackEvent("wifi_scan_finished", placement)

                lifecycleScope.launch {
                    // A null result or list makes every lookup below fall back to -1, so each icon
                    // becomes the question-mark drawable.
                    val wifiItems = wifiScanResult?.wifiItemList

                    delay(2000)
                    // Each step re-reads binding, so steps that run after the view is destroyed
                    // are skipped.
                    binding?.incWifiScanContent?.run {
                        // firstOrNull takes the first item with the matching name; a missing item
                        // gives -1, which parseWifiResult maps to the question mark.
                        ivWifiAuth.setImageResource(
                            parseWifiResult(
                                wifiItems?.firstOrNull { it.name == WifiItemName.WifiAuth }?.isSafe ?: -1
                            )
                        )
                        ivWifiAuth.visibility = View.VISIBLE
                        // The loading animation is hidden once the final icon for that check is in
                        // place.
                        laWifiAuth.visibility = View.INVISIBLE
                    }

                    delay(2000)
                    binding?.incWifiScanContent?.run {
                        ivArpSpoof.setImageResource(
                            parseWifiResult(
                                wifiItems?.firstOrNull { it.name == WifiItemName.ARPSpoofing }?.isSafe ?: -1
                            )
                        )
                        ivArpSpoof.visibility = View.VISIBLE
                        laArpSpoof.visibility = View.INVISIBLE
                    }

                    delay(2000)
                    binding?.incWifiScanContent?.run {
                        ivSslStrip.setImageResource(
                            parseWifiResult(
                                wifiItems?.firstOrNull { it.name == WifiItemName.SSLStrip }?.isSafe ?: -1
                            )
                        )
                        ivSslStrip.visibility = View.VISIBLE
                        laSslStrip.visibility = View.INVISIBLE
                    }

                    delay(2000)
                    binding?.incWifiScanContent?.run {
                        ivSslSplit.setImageResource(
                            parseWifiResult(
                                wifiItems?.firstOrNull { it.name == WifiItemName.SSLSplit }?.isSafe ?: -1
                            )
                        )
                        ivSslSplit.visibility = View.VISIBLE
                        laSslSplit.visibility = View.INVISIBLE
                    }

                    delay(3000)
                    binding?.incWifiScanContent?.run {
                        ivDnsSpoof.setImageResource(
                            parseWifiResult(
                                wifiItems?.firstOrNull { it.name == WifiItemName.DNSSpoofing }?.isSafe ?: -1
                            )
                        )
                        ivDnsSpoof.visibility = View.VISIBLE
                        laDnsSpoof.visibility = View.INVISIBLE
                    }

                    // Called only after the last reveal step, so the result screen follows the
                    // staged animation.
                    showResults(wifiScanResult)
                }
            }
        })
    }

    /**
     * The shared closing path for scan errors, cancels and the close button: it tells the
     * listener, cancels work tagged "wifi_push_tag", clears notification 232 and then closes.
     */
    private fun completeScan() {
        listener?.onScanDone()
        workManager.cancelAllWorkByTag("wifi_push_tag")
        // The notification is cleared only while a context is attached.
        context?.let {
            ShieldNotificationUtils.clearNotification(232, it)
        }
        close()
    }

    /**
     * With Wi-Fi the scan card is shown; otherwise the no-network card is shown.
     */
    private fun showPreviewScreen() {
        if (isNetworkAvailable()) {
            showScanCard()
        } else {
            showNoNetworkCard()
        }
    }

    /**
     * Marks the SSID trusted, then hides the trust text and the settings button and shows the scan
     * button again.
     */
    private fun addTrustedNetwork(ssid: String) {
        val itemSet = shieldPref.trustedWifiNetworks
        // When a stored set exists, the SSID is added to the instance the getter returned and
        // nothing is assigned back; when none exists, a new one-element set is assigned.
        if (itemSet != null) {
            itemSet.add(ssid)
        } else {
            shieldPref.trustedWifiNetworks = setOf(ssid).toMutableSet()
        }

        fadeOutTrustNetworkText()
        fadeOutSettingsButton()
        fadeInScanButton()

    }

    /**
     * Called from showResults after the interstitial delay. It tracks the view, wires the trust
     * text, refreshes the SSID, records the scanned SSID, sets the icons, counts risks and colours
     * the card, then writes the last-scan text.
     */
    private fun updateResults(result: WifiScanResult?) {

        //Log the wifi results shown event
        Utils.trackEvent("wifi_results_view_shown", placement)

        //Add a listener to the trust network text field
        result?.let { scanResult ->
            scanResult.ssid?.let { ssid ->

                binding?.incWifiScanContent?.tvTrustNetwork?.setOnClickListener {
                    Timber.d("Clicked trust network")
                    // The click event is tracked only for known SSIDs, but addTrustedNetwork runs
                    // for any SSID, unknown ones included.
                    if (!scanResult.ssid.contains(UNKNOWN_SSID, ignoreCase = true)) {
                        Utils.trackEvent(
                            Event(
                                EventName = "wifi_trust_network_button_clicked",
                                EventType = EventType.Click,
                                EventImportance = EventImportance.Info,
                                EventActivityLevel = EventActivityLevel.Active,
                                EventObject = placement
                            ),
                        )
                    }
                    addTrustedNetwork(ssid)
                }
            }
        }

        updateSsid()

        // Appends the scanned SSID, then keeps the first copy of each; for example, [A, B] plus A
        // is stored as [A, B].
        val ssidList = shieldPref.scannedSsidList
        result?.let {
            ssidList.add(result.ssid)
            shieldPref.scannedSsidList = ArrayList(ssidList.distinct())
        }

        // With no item list, the icons, buttons, card stroke and stored risk count are all left
        // unchanged.
        result?.wifiItemList?.let { wifiItems ->
            //Count risks
            var risks = 0

            //Set alarm icons
            wifiItems.forEach {
                // Items are skipped one by one while the fragment is detached or the view is gone,
                // instead of the loop being aborted.
                context ?: return@forEach
                val binding = binding ?: return@forEach
                // isSafe == 1 is counted as a risk, matching the red drawable; for example, values
                // [0, 1, -1, 1, 0] give 2 risks, and -1 is not counted.
                if (it.isSafe == 1) {
                    risks++
                }
                // Each known check name sets its own icon; any other name only adds to the risk
                // count.
                when (it.name) {
                    WifiItemName.DNSSpoofing -> {
                        binding.incWifiScanContent.ivDnsSpoof.setImageResource(parseWifiResult(it.isSafe))
                    }
                    WifiItemName.SSLSplit -> {
                        binding.incWifiScanContent.ivSslSplit.setImageResource(parseWifiResult(it.isSafe))
                    }
                    WifiItemName.SSLStrip -> {
                        binding.incWifiScanContent.ivSslStrip.setImageResource(parseWifiResult(it.isSafe))
                    }
                    WifiItemName.ARPSpoofing -> {
                        binding.incWifiScanContent.ivArpSpoof.setImageResource(parseWifiResult(it.isSafe))
                    }
                    WifiItemName.WifiAuth -> {
                        binding.incWifiScanContent.ivWifiAuth.setImageResource(parseWifiResult(it.isSafe))
                    }
                    else -> {}
                }
            }

            //Update buttons and card stroke based on risk level
            if (risks > 0) {
                // With at least one risk, the scan button gives way to the Wi-Fi settings button
                // and the card stroke turns red.
                fadeOutScanButton()
                fadeInSettingsButton()
                val trustedSet = shieldPref.trustedWifiNetworks
                // The trust text appears only for an SSID that is not already trusted and does not
                // contain "unknown ssid" in any letter case.
                if ((trustedSet == null || !trustedSet.contains(result?.ssid)) &&
                    result?.ssid?.contains(UNKNOWN_SSID, ignoreCase = true) != true
                ) {
                    fadeInTrustNetworkText()
                }

                binding?.incWifiScanContent?.apply {
                    cvParent.setStrokeColor(root.context.getColor(R.color.shield_red))
                    cvParent.invalidate()
                }
            } else {
                // With no risks, the trust text and settings button are hidden, the scan button
                // returns and the stroke turns blue.
                fadeOutSettingsButton()
                fadeOutTrustNetworkText()
                fadeInScanButton()

                binding?.incWifiScanContent?.apply {
                    cvParent.setStrokeColor(root.context.getColor(R.color.shield_blue))
                    cvParent.invalidate()
                }
            }

            // Stored only when an item list exists, so a null result keeps the previous count.
            shieldPref.lastWifiScanRisks = risks
        }

        //Update last scan text string
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val dateString = Date(scanStartTime)

        binding?.incWifiScanContent?.tvLastScanActual?.text = sdf.format(dateString)
        val time = System.currentTimeMillis()
        val dateString1 = Date(time)
        binding?.incWifiScanContent?.tvLastScanActual?.text = sdf.format(dateString1)
    }

    /**
     * The launched coroutine shows the interstitial, waits 3 s, then fills in the results and
     * resets the icons. The code after the launch runs straight away, so the status text and trust
     * text change before the coroutine finishes.
     */
    fun showResults(result: WifiScanResult?) {

        lifecycleScope.launch {
            showInterstitial()
            // The 3 s pause gives the interstitial time to take the screen before the results are
            // written underneath it.
            delay(3000)

            updateResults(result)

            // Relabels the scan button so a further tap runs a new scan.
            binding?.incWifiScanContent?.mbWifiScan?.text = "Re-Scan Wifi"

            binding?.incWifiScanContent?.let { content ->
                val pairedIcons = listOf(
                    Pair(content.ivWifiAuth, content.laWifiAuth),
                    Pair(content.ivArpSpoof, content.laArpSpoof),
                    Pair(content.ivSslStrip, content.laSslStrip),
                    Pair(content.ivSslSplit, content.laSslSplit),
                    Pair(content.ivDnsSpoof, content.laDnsSpoof)
                )

                // Forces every icon visible and every loading animation hidden, covering reveal
                // steps that were skipped.
                for (pair in pairedIcons) {
                    pair.first.visibility = View.VISIBLE
                    pair.second.visibility = View.INVISIBLE
                }
            }
        }

        // Defaults to no threats, which a null or empty item list keeps.
        var hasRisk = false

        result?.wifiItemList?.let {
            if (it.isEmpty()) return@let
            // Any single item with isSafe == 1 is enough; for example, [0, -1, 1] counts as a
            // threat.
            hasRisk = it.any { item -> item.isSafe == 1 }
        }

        if (hasRisk) {
            updateStatusTextBasedOnState(WifiScanState.SCAN_COMPLETE_THREATS)
            val itemSet = shieldPref.trustedWifiNetworks
            // Uses the same trust-text rule as updateResults but also hides the text when the rule
            // fails.
            if ((itemSet == null || !itemSet.contains(result?.ssid)) &&
                result?.ssid?.contains(UNKNOWN_SSID, ignoreCase = true) != true
            ) {
                fadeInTrustNetworkText()
            } else {
                fadeOutTrustNetworkText()
            }
        } else {
            updateStatusTextBasedOnState(WifiScanState.SCAN_COMPLETE_NO_THREATS)
        }
    }

    /**
     * Checked in order: inside WifiScanActivity the activity is finished even for the walkthrough
     * placement, then the walkthrough step is finished, and otherwise the dialog is dismissed.
     */
    private fun close() {
        if (context is WifiScanActivity) {
            activity?.finish()
        } else if (placement == Placement.WALKTHROUGH.location) {
            notifyOnStepFinished()
        } else {
            // dismissAllowingStateLoss lets scan callbacks close the dialog even after the
            // activity's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * The host context must be an Activity, because the `as Activity` cast throws for any other
     * context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        shieldPref = ShieldPreferenceManager.getInstance(context)
        mainPref = SharedPreferenceManager.getInstance(context)
        interstitialManager = NativeInterstitialManager(context as Activity, Placement.SHIELD_WIFI_SCAN_VIEW)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here rather than in the view methods, so every event and the close rule see the
        // same placement for the fragment's whole life.
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through DataBindingUtil; the assignment must come first, because the getter
        // only reads _binding.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_scanner, container, false)
        // Safe to assert non-null, since _binding was assigned on the line above.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart()")
        // dialog is null when the fragment is shown embedded rather than as a dialog, and then the
        // window setup is skipped.
        dialog?.run {
            // A transparent background and match-parent layout make the dialog fill the screen
            // without the default frame.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracked before anything else, so the view event is logged even if a later step throws.
        Utils.trackEvent("wifi_scan_view_shown", placement)

        updateSsid()

        checkLastScanTime()

        // Missing permission is checked before missing Wi-Fi, so a user lacking both sees the
        // permission text and the "Grant Permission" label.
        if (!hasFineLocationPermission()) {
            updateStatusTextBasedOnState(WifiScanState.NO_PERMISSION)
            binding?.incWifiScanContent?.mbWifiScan?.let {
                it.text = "Grant Permission"
                it.invalidate()
            }
        } else if (!isNetworkAvailable()) {
            // The no-network branch changes only the status text and leaves the button label as it
            // is.
            updateStatusTextBasedOnState(WifiScanState.NO_NETWORK)
        } else {
            updateStatusTextBasedOnState(WifiScanState.PREVIEW)
            binding?.incWifiScanContent?.mbWifiScan?.let {
                it.text = "Scan Wifi"
                it.invalidate()
            }
        }

        // Scoped to this fragment, so the view model and its LiveData last as long as the
        // fragment, not just its view.
        premiumStatusViewModel = ViewModelProvider(
            this,
            PremiumStatusViewModel.PremiumStatusViewModelFactory(
                LauncherApp.iapManager.trivialDriveRepository,
                requireActivity().applicationContext
            )
        )[PremiumStatusViewModel::class.java]

        // Runs on every premium emission. Free users get placement ids, an interstitial and a
        // keyword fetch; subscribers get every AppLovin ad destroyed and the keyword and native
        // containers emptied and hidden.
        premiumStatusViewModel.isPremiumLiveData().observe(
            viewLifecycleOwner
        ) { isSubscribed ->
            isPremiumUser = isSubscribed
            mainPref.setPremium(isSubscribed)
            updateIapRowVisibility(isSubscribed)
            if (!isSubscribed) {
                context?.let {
                    // A missing placement id falls back to an empty string, and that is what gets
                    // passed to the fetches.
                    placementIdNative = AdsPlacements(it).getPlacementId(
                        AdPlacementFormats.NATIVE, Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location
                    ) ?: ""
                    placementIdKwb = AdsPlacements(it).getPlacementId(
                        AdPlacementFormats.KEYWORD_BLOCK,
                        Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location
                    ) ?: ""
                }
                createInterstitialAd()
                getFreshKeywords()
            } else {
                destroyAllApplovinAds()
            }

            //Premium users get no ad containers
            if (isSubscribed) {
                binding?.let {
                    it.llKwbContainer.visibility = View.GONE

                    it.applovinNativeAdContainer.removeAllViews()
                    it.applovinNativeAdContainer.visibility = View.GONE

                    it.fallbackNativeAdContainer.removeAllViews()
                    it.fallbackNativeAdContainer.visibility = View.GONE
                }
            }
        }
        // On first view creation isPremiumUser is still false here, so the native loader is bound
        // and loads; a later premium emission tears it down again.
        if (!isPremiumUser) bindAppLovinNativeAd()
        // The client is built once and reused across view recreation; only onDismiss clears it.
        if (wifiScanClient == null) {
            wifiScanClient = WifiScanClient.Builder(context).build()
        }

        //Set up keyword block view model
        val factory = BraroNoViewModel.KwbViewModelFactory(requireContext())

        // Needs the factory because the view model is built from the context.
        braroNoViewModel =
            ViewModelProvider(this, factory).get(BraroNoViewModel::class.java)

        //Observe keywords
        lifecycleScope.launch {
            // Each emission clears the container and adds one keyword bar plus one divider per
            // keyword, in list order; a null list leaves the container empty.
            braroNoViewModel.keywordsFlow.collect {
                //Clear out the old keyword text views
                binding?.llKwbContainer?.removeAllViews()
                //When keywords do exist, make them visible in the right order
                it?.forEach { keyword ->
                    //add keyword bar
                    context?.let { context ->
                        binding?.llKwbContainer?.addView(KwbKeywordBarView(context, keyword.keyword))
                        // The divider spans the full width at divider_height, with a dimen_4
                        // bottom margin that separates it from the next bar.
                        binding?.llKwbContainer?.addView(View(context).apply {
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                resources.getDimensionPixelSize(R.dimen.divider_height)
                            )
                            params.bottomMargin =
                                resources.getDimensionPixelSize(R.dimen.dimen_4)
                            background = ColorDrawable(resources.getColor(R.color.settings_line))
                            layoutParams = params
                        })

                    }

                }
            }
        }
        // Listeners are wired before initScanner, so the buttons work as soon as a card is
        // visible.
        setClickListeners()
        // Runs last so the card reflects connectivity after every other setup step.
        initScanner()

    }

    /**
     * -1 in lastTimeWiFiScanned means no scan has been recorded. Otherwise the calendar days from
     * the last scan to today are counted, across years. For example, day 45 today and day 43 last time gives "2 day
     * ago".
     */
    private fun checkLastScanTime() {
        //Check for last scan time and break things down by days
        val today = Calendar.getInstance()
        // A separate calendar is moved to the stored time so its day of year and year can be
        // compared with today's.
        val lastScan = Calendar.getInstance()
        val dayOfToday = today.get(Calendar.DAY_OF_YEAR)
        val timeLong = shieldPref.lastTimeWiFiScanned
        lastScan.time = Date(timeLong)
        val dayOfLastScan = lastScan.get(Calendar.DAY_OF_YEAR)

        binding?.let {
            // Compared after converting to Int, which keeps the value -1 for the stored -1.
            if (shieldPref.lastTimeWiFiScanned.toInt() == -1) {
                it.incWifiScanContent.tvLastScanActual.text = "None recorded"
            } else {
                // Starts as the difference of days of year and then adds the length of each year
                // from the last scan's year up to today's. For example, day 364 of a 365-day year
                // against today's day 2 gives 2 - 364 = -362, plus 365, which is 3.
                var daysBetween = dayOfToday - dayOfLastScan
                // Cloned so stepping through years leaves lastScan untouched.
                val yearCursor = lastScan.clone() as Calendar
                while (yearCursor.get(Calendar.YEAR) < today.get(Calendar.YEAR)) {
                    daysBetween += yearCursor.getActualMaximum(Calendar.DAY_OF_YEAR)
                    yearCursor.add(Calendar.YEAR, 1)
                }
                // Zero means the same calendar day, not the last 24 hours.
                if (daysBetween > 0) {
                    //Scanned on an earlier day
                    it.incWifiScanContent.tvLastScanActual.text = "$daysBetween day ago"
                } else if (daysBetween == 0) {
                    //Scanned today
                    it.incWifiScanContent.tvLastScanActual.text = "Today"
                } else {
                    // A negative difference, where the last scan's date is later than
                    // today's, hides the label.
                    it.incWifiScanContent.tvLastScanActual.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reads the SSID from the application-context WifiManager; a null manager or info gives an
     * empty string, which is shown as is.
     */
    private fun updateSsid() {
        //Get SSID
        val wifiManager =
            context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val wifiInfo = wifiManager?.connectionInfo

        val connectedSsid = wifiInfo?.ssid ?: ""

        // Any SSID containing "unknown ssid" in any letter case is shown as "Unknown".
        binding?.incWifiScanContent?.tvSsidActual?.text =
            if (connectedSsid.contains(
                    UNKNOWN_SSID,
                    true
                )
            ) UNKNOWN else connectedSsid

    }

    /**
     * Hides the scan card; the two cards are always toggled together, so exactly one of them is
     * visible afterwards.
     */
    private fun showNoNetworkCard() {
        binding?.let {
            it.flWifiScanContent.visibility = View.GONE
            it.flWifiNoNetworkContent.visibility = View.VISIBLE
        }
    }

    private fun showScanCard() {
        binding?.let {
            it.flWifiScanContent.visibility = View.VISIBLE
            it.flWifiNoNetworkContent.visibility = View.GONE
        }

    }

    /**
     * Re-checks every prompt row, because the user can set a PIN, grant overlay permission, change
     * the default launcher or lock apps on other screens while this one is paused.
     */
    override fun onResume() {
        super.onResume()

        // The PIN row stays visible only while no passcode is stored.
        updatePinRowVisibility(shieldPref.shieldPasscode == null)

        updateDrawPermissionRowVisibility()

        updateSsid()

        updateDefaultRowVisibility()

        updateAppLockRowVisibility()
    }

    /**
     * Cancels only when the fragment is being removed or the activity is finishing; a plain trip
     * to the background leaves the scan running.
     */
    override fun onPause() {
        super.onPause()
        if (isRemoving || activity?.isFinishing == true) {
            //If the wifi scanner is being cancelled, make sure we also cancel any ongoing scans
            if (isScanning) {
                // Set before cancelScan, so the cancel callback can report that the user left.
                isCancelledByLeaving = true
                wifiScanClient?.cancelScan()
            }
        }
    }

    /**
     * Ads are destroyed before the binding is cleared; from here on, every `binding?.` write
     * elsewhere is skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        destroyAllApplovinAds()
        binding?.unbind()
        _binding = null
    }

    /**
     * Cancels any scan and drops the client, so later startScan calls do nothing. It then releases
     * the native loader and interstitial and their listeners, and empties both ad containers
     * before the base dismissal runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (wifiScanClient != null) {
            wifiScanClient?.cancelScan()
            wifiScanClient = null
        }
        if (nativeAdLoader != null) {
            nativeAdLoader?.setNativeAdListener(null)
            nativeAdLoader?.setRevenueListener(null)
            nativeAdLoader?.destroy(nativeAd)
            nativeAdLoader?.destroy()
        }

        applovinInterstitialAd?.run {
            setListener(null)
            setRevenueListener(null)
            destroy()
        }

        binding?.let {
            it.applovinNativeAdContainer.removeAllViews()
            it.fallbackNativeAdContainer.removeAllViews()
        }

        adpNativeAd = null

        super.onDismiss(dialog)
    }

    /**
     * Called by the lockscreen dialog when it closes, so a passcode created there hides the PIN
     * row at once.
     */
    override fun onLockscreenDismissed() {
        updatePinRowVisibility(shieldPref.shieldPasscode == null)
    }

    /**
     * Visibility handlers
     */
    private fun updateDrawPermissionRowVisibility() {
        // When the permission is missing, every onResume tracks an impression and plays the toggle
        // animation again.
        if (PermissionUtils.hasOverlayPermission()) {
            binding?.flDrawPermissionRow?.visibility = View.GONE
        } else {
            Utils.trackEvent("draw_over_app_impression", Placement.SHIELD_WIFI_SCAN_VIEW.location)
            binding?.flDrawPermissionRow?.visibility = View.VISIBLE
            binding?.incDrawPermissionRow?.laPermissionToggle?.playAnimation()
        }
    }

    /**
     * Visibility follows the argument only; both callers pass whether the passcode is null.
     */
    private fun updatePinRowVisibility(isVisible: Boolean) {
        binding?.flPinRow?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateIapRowVisibility(isPremium: Boolean) {
        binding?.flIapRow?.visibility = if (isPremium) View.GONE else View.VISIBLE
    }

    private fun updateDefaultRowVisibility() {
        // Hidden once this launcher is the system default.
        binding?.flDefaultRow?.visibility = if (DefaultLauncher.isDefaultLauncher(LauncherApp.application)) View.GONE else View.VISIBLE
    }

    private fun updateAppLockRowVisibility() {
        binding?.flAppLockRow?.visibility = if (shieldPref.shieldIsAppLocked) View.GONE else View.VISIBLE
    }

    /**
     * In the walkthrough, the walkthrough handler takes the click; elsewhere a lockscreen dialog
     * is shown as a child, with this fragment as its dismiss listener.
     */
    private fun openPinCreation() {

        if (placement == Placement.WALKTHROUGH.location) {
            onPinCreateClicked()
        } else {
            //Create modal for immediate use and allow the lockscreen dialog to notify us when it is closed
            ShieldLockscreenDialogFragment.create(true).run {
                setOnDismissedListener(this@WifiScannerFragment)
                show(childFragmentManager, "shield_lockscreen_dialog_tag")
            }
        }
    }

    /**
     * In the walkthrough the walkthrough handler is used; elsewhere the IAP prompt is shown as a
     * child dialog for the scan result placement.
     */
    private fun openIap() {
        if (placement == Placement.WALKTHROUGH.location) {
            onIapClicked()
        } else {

            IapPromptFragmentAlpha.create(Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location)
                .show(childFragmentManager, "iap_prompt_fragment_alpha")
        }
    }

    /**
     * Uses whatever placementIdKwb holds at call time, which is empty until the premium observer
     * has run.
     */
    private fun getFreshKeywords() {
        braroNoViewModel.fetchKeywords(
            placementIdKwb,
            Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location
        )
    }

    /**
     * Builds the interstitial and its tracking listeners while attached, then loads it. The first
     * call goes through a DTB video bid for a 320x480 slot; later calls load directly.
     */
    private fun createInterstitialAd() {
        context?.let {
            applovinInterstitialAd = MaxInterstitialAd(
                AppLovinUtils.getInterstitialAppLovinAdId(
                    it,
                    Placement.SHIELD_WIFI_SCAN_VIEW
                ), activity
            )
            // Every callback builds its event data only while attached, so events after detaching
            // are dropped.
            applovinInterstitialAd!!.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd?) {
                    context?.let {
                        val eventData = ad?.let { maxAd ->
                            AppLovinUtils.interstitialNonErrorEventData(
                                it,
                                maxAd
                            )
                        }
                        Utils.trackEvent(
                            AppLovinUtils.interstitialAppLovinLoadedEventByNetworkName(ad?.networkName),
                            Placement.SHIELD_WIFI_SCAN_VIEW.location,
                            eventData
                        )
                    }
                }

                override fun onAdDisplayed(ad: MaxAd?) {
                    // Reports the AppLovin display to interstitialManager before any tracking,
                    // even when the fragment is detached.
                    interstitialManager?.appLovinAdShown(Placement.SHIELD_WIFI_SCAN_VIEW.location)
                    context?.let {
                        val eventData = ad?.let { maxAd ->
                            AppLovinUtils.interstitialNonErrorEventData(
                                it,
                                maxAd
                            )
                        }
                        Utils.trackEvent(
                            AppLovinUtils.interstitialAdDisplayedByNetworkName(ad?.networkName),
                            Placement.SHIELD_WIFI_SCAN_VIEW.location,
                            eventData
                        )
                    }
                }

                override fun onAdHidden(ad: MaxAd?) {
                    context?.let {
                        val eventData = ad?.let { maxAd ->
                            AppLovinUtils.interstitialNonErrorEventData(
                                it,
                                maxAd
                            )
                        }
                        Utils.trackEvent(
                            AppLovinUtils.interstitialAppLovinAdHiddenEventByNetworkName(ad?.networkName),
                            Placement.SHIELD_WIFI_SCAN_VIEW.location,
                            eventData
                        )
                    }
                }

                override fun onAdClicked(ad: MaxAd?) {
                    context?.let {
                        val eventData = ad?.let { maxAd ->
                            AppLovinUtils.interstitialNonErrorEventData(
                                it,
                                maxAd
                            )
                        }
                        Utils.trackEvent(
                            AppLovinUtils.interstitialAppLovinClickedEventByNetworkName(
                                ad?.networkName,
                                it
                            ),
                            Placement.SHIELD_WIFI_SCAN_VIEW.location,
                            eventData
                        )
                    }
                }

                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    // A callback missing its ad unit id or error is ignored entirely.
                    if (adUnitId == null || error == null) return
                    context?.let {
                        val eventData = AppLovinUtils.interstitialErrorEventData(
                            it,
                            adUnitId,
                            error,
                            Placement.SHIELD_WIFI_SCAN_VIEW
                        )
                        Utils.trackEvent(
                            AppLovinUtils.interstitialAppLovinFailedToLoadEventByNetworkName(
                                error.waterfall?.loadedAd?.networkName
                            ),
                            Placement.SHIELD_WIFI_SCAN_VIEW.location,
                            eventData
                        )
                    }
                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                    if (ad == null || error == null) return
                    context?.let {
                        val eventData = AppLovinUtils.interstitialErrorEventData(
                            it,
                            ad.adUnitId,
                            error,
                            Placement.SHIELD_WIFI_SCAN_VIEW
                        )
                        Utils.trackEvent(
                            AppLovinUtils.interstitialAppLovinFailedToDisplayEventByNetworkName(
                                ad.networkName
                            ),
                            Placement.SHIELD_WIFI_SCAN_VIEW.location,
                            eventData
                        )
                    }
                }
            })

            // Tracks paid revenue for every non-null ad while attached.
            applovinInterstitialAd!!.setRevenueListener { ad ->
                ad ?: return@setRevenueListener
                context?.let {
                    val eventProperties = AppLovinUtils.onRevenuePaidEventData(it, ad)
                    Utils.trackEvent(
                        "applovin_revenue_paid",
                        Placement.SHIELD_WIFI_SCAN_VIEW.location,
                        eventProperties
                    )
                }
            }
        }

        if (isFirstLoad) {
            isFirstLoad = false
            DTBAdRequest().apply {
                val slotArray = arrayOf(
                    DTBAdSize.DTBVideo(
                        320,
                        480,
                        view?.context?.getString(R.string.wifi_video_interstitial_uuid)
                    )
                )
                setSizes(*slotArray)
                loadAd(object : DTBAdCallback {
                    override fun onSuccess(adResponse: DTBAdResponse) {
                        // On a successful bid the response is attached under "amazon_ad_response"
                        // before the AppLovin load starts.
                        ApsUtils.onSuccessDataMap(adResponse).also {
                            Utils.trackEvent(
                                "aps_ad_load_success",
                                Placement.SHIELD_WIFI_SCAN_VIEW.location,
                                it
                            )
                        }
                        applovinInterstitialAd!!.setLocalExtraParameter(
                            "amazon_ad_response",
                            adResponse
                        )
                        applovinInterstitialAd!!.loadAd()
                    }

                    // A failed bid still triggers the load, with the error attached under
                    // "amazon_ad_error", so a failed bid never blocks the interstitial.
                    override fun onFailure(adError: AdError) {
                        Timber.d(":::: failure amazon - m: ${adError.message} - c: ${adError.code} - sgn: ${adError.adLoader.slotGroupName}")
                        ApsUtils.onFailureDataMap(adError).also {
                            Utils.trackEvent(
                                "aps_ad_load_failure",
                                Placement.SHIELD_WIFI_SCAN_VIEW.location,
                                it
                            )
                        }
                        applovinInterstitialAd!!.setLocalExtraParameter("amazon_ad_error", adError)
                        applovinInterstitialAd!!.loadAd()
                    }

                })
            }
        } else {
            applovinInterstitialAd!!.loadAd()
        }
    }

    /**
     * Shows only when interstitialManager allows it and the user is not premium. A ready AppLovin
     * ad is shown with URL-formatted custom data; otherwise interstitialManager shows its own.
     */
    private fun showInterstitial() {
        if (interstitialManager?.shouldShowInterstitial() == true && !isPremiumUser) {
            if (applovinInterstitialAd != null) {
                lifecycleScope.launch {
                    if (applovinInterstitialAd!!.isReady) {
                        context?.let {
                            applovinInterstitialAd!!.showAd(
                                Placement.SHIELD_WIFI_SCAN_VIEW.location,
                                AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(it))
                            )
                        }
                    } else {
                        interstitialManager?.show()
                    }
                }
            } else {
                interstitialManager?.show()
            }
        }
    }

    /**
     * The callback adds the event source and search source to the params, then fetches in
     * lifecycleScope and keeps the unit only when one is returned.
     */
    internal fun fetchAdpNative() {
        AdpUtils.getEventParams { params ->
            params["EventSource"] = Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location
            params["SearchSrc"] = AdpUtils.SearchSource.NATIVE_AD.value
            lifecycleScope.launch {
                adpNativeManager.fetchNative(
                    this@WifiScannerFragment,
                    placementIdNative,
                    params
                ) { nativeUnit ->
                    nativeUnit?.let { adpNativeAd = it }
                }
            }
        }
    }

    /**
     * AppLovin native ad
     */
    private fun bindAppLovinNativeAd() {
        // The loader is created once, and only when an ad id exists for the result placement; with
        // no id, every later call in this method does nothing.
        context?.let {
            if (nativeAdLoader == null) {
                val appLovinAdId = AppLovinUtils.getAppLovinAdId(
                    it,
                    Placement.SHIELD_WIFI_SCAN_RESULT_VIEW
                )
                if (appLovinAdId != null) {
                    nativeAdLoader = MaxNativeAdLoader(appLovinAdId, it)
                }
            }
            nativeAdLoader?.let { loader ->
                loader.setPlacement(Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location)
                loader.setCustomData(
                    AppLovinUtils.mapToUrlFormat(AppLovinUtils.getCustomData(it))
                )
            }

            // The revenue listener is set again on every bind; setting it replaces any listener
            // set earlier.
            nativeAdLoader?.setRevenueListener { ad ->
                ad ?: return@setRevenueListener
                context?.let {
                    val eventProperties = AppLovinUtils.onRevenuePaidEventData(it, ad)
                    Utils.trackEvent(
                        "applovin_revenue_paid",
                        Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location,
                        eventProperties
                    )
                }
            }
        }

        // The container is captured now, so the loaded view goes into the container that existed
        // when binding happened.
        val nativeAdContainer = binding?.applovinNativeAdContainer

        // On load, the AppLovin container is shown and the fallback hidden. On failure the two
        // swap, and the fallback native ad is fetched unless one is already held.
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                binding?.apply {
                    applovinNativeAdContainer.visibility = View.VISIBLE
                    fallbackNativeAdContainer.visibility = View.GONE
                }

                ad?.let {
                    context?.let {
                        val eventData = AppLovinUtils.nativeNonErrorEventData(
                            it,
                            ad,
                            Placement.SHIELD_WIFI_SCAN_RESULT_VIEW,
                            null
                        )
                        Utils.trackEvent(
                            AppLovinUtils.nativeAppLovinLoadedEventByNetwork(ad.networkName),
                            Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location,
                            eventData
                        )
                    }
                }

                // The previous ad is destroyed before the field is replaced, so only the newest ad
                // is kept.
                if (nativeAd != null) nativeAdLoader?.destroy(nativeAd)
                nativeAd = ad
                // The container holds one ad view at a time.
                nativeAdContainer?.removeAllViews()
                nativeAdContainer?.addView(nativeAdView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                binding?.apply {
                    applovinNativeAdContainer.visibility = View.GONE
                    fallbackNativeAdContainer.visibility = View.VISIBLE
                }
                context?.let {
                    val eventData: Map<String, String> = AppLovinUtils.nativeErrorEventData(
                        it,
                        error,
                        Placement.SHIELD_WIFI_SCAN_RESULT_VIEW
                    )
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinFailedToLoadEventByNetwork(
                            error.waterfall?.loadedAd?.networkName
                        ),
                        Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location,
                        eventData
                    )
                }

                //Fall back to the ADP native ad
                if (adpNativeAd == null) {
                    lifecycleScope.launch {
                        fetchAdpNative()
                    }
                }
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                context?.let {
                    val eventData = AppLovinUtils.nativeNonErrorEventData(
                        it,
                        ad,
                        Placement.SHIELD_WIFI_SCAN_RESULT_VIEW,
                        null
                    )
                    Utils.trackEvent(
                        AppLovinUtils.nativeAppLovinClickedEventByNetwork(ad.networkName),
                        Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location,
                        eventData
                    )
                }
                // A general click event is also tracked under the fragment's own placement, with
                // false passed as the last argument.
                Utils.trackEvent(
                    "ad_clicked",
                    placement,
                    mapOf("Ad_Type" to AdType.NATIVE_AD.value),
                    false
                )
            }

        })
        nativeAdLoader?.loadAd()
    }

    private fun setClickListeners() {

        binding?.run {
            flDrawPermissionRow.setOnClickListener {
                Utils.trackEvent(
                    Event(
                        EventName = "wifi_draw_over_app_permission_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // Needs the context to be an Activity, because of the cast.
                PermissionUtils.requestOverlayPermission(
                    context as Activity,
                    Placement.SHIELD_WIFI_SCAN_VIEW.location
                )

            }

            //No network content
            incWifiNoNetworkContent.mbWifiConnect.setOnClickListener {
                Utils.trackEvent(
                    Event(
                        EventName = "wifi_no_network_settings_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // API 29 and 30 open the internet connectivity panel; every other level opens the
                // full Wi-Fi settings.
                val sdkInt = Build.VERSION.SDK_INT
                val settingsIntent: Intent
                settingsIntent = if (sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.R) {
                    //Android 10/Android 11 have specific internet settings panels
                    Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                } else {
                    //Otherwise open full wifi settings
                    @Suppress("DEPRECATION")
                    Intent(Settings.ACTION_WIFI_SETTINGS)
                }
                try {
                    // Launched through the result launcher so that returning re-checks
                    // connectivity. A launch failure is only printed and leaves the screen as it
                    // was.
                    wifiSettingsResultLauncher.launch(settingsIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            //Check if we have permission, if so start the scan
            incWifiScanContent.mbWifiScan.setOnClickListener {
                // The API level decides which denial counter sends the user to app settings.
                val sdkInt = Build.VERSION.SDK_INT
                Utils.trackEvent(
                    Event(
                        EventName = "wifi_start_scan_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                if (hasFineLocationPermission()) {
                    startScan()
                } else {
                    // API 30+ after two denials, or API 28–29 with the do-not-ask flag, opens app
                    // settings; anything else asks again. For example, API 30 with count 2 opens
                    // settings, while API 29 with count 5 and no flag asks again.
                    if (shieldPref.amountOfLocationPermissionRequests >= 2 &&
                        sdkInt >= Build.VERSION_CODES.R
                    ) {
                        startAppSettings()
                    } else if (sdkInt in Build.VERSION_CODES.P..29
                        && shieldPref.isLocationPermissionDoNotAskAgain
                    ) {
                        startAppSettings()
                    } else {
                        requestForPermission()
                    }
                }
            }

            incWifiScanContent.mbWifiSettings.setOnClickListener {
                Utils.trackEvent(
                    Event(
                        EventName = "wifi_settings_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )
                // Opened with startActivity, not the result launcher, so returning from it does
                // not re-check connectivity.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }

            incPinRow.pinResolveBtn.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_results_pin_creation_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                openPinCreation()
            }

            incPinRow.pinIgnoreBtn.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_results_pin_creation_ignore_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // Fades the PIN card over 1 s and sets it GONE at the end; the row around it stays
                // as onResume left it.
                incPinRow.pinRowCardView.let { view ->
                    view.animate()
                        .alpha(0.0f)
                        .setDuration(1000L)
                        .setListener(object: AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                view.visibility = View.GONE
                            }
                        })
                }
            }

            incDefaultRow.defaultResolveBtn.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_results_default_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // Needs the context to be an Activity, because of the cast.
                DefaultUtility.openDefault(
                    context as Activity,
                    DefaultPlacement.WIFI_VIEW.location
                )
            }

            incDefaultRow.defaultIgnoreBtn.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_results_default_ignore_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // Fades the default-launcher card over 1 s and sets it GONE at the end.
                incDefaultRow.defaultRowCardView.let {view ->
                    view.animate()
                        .alpha(0.0f)
                        .setDuration(1000L)
                        .setListener(object: AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                view.visibility = View.GONE
                            }
                        })
                }
            }

            incAppLockRow.appLockResolveBtn.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_results_app_lock_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // Opens the app lock screen only while attached, passing the result placement as
                // its "placement" extra.
                context?.let {
                    val intent = Intent(context, AppLockActivity::class.java)
                    intent.putExtra(
                        "placement",
                        Placement.SHIELD_WIFI_SCAN_RESULT_VIEW.location
                    )
                    it.startActivity(intent)
                }
            }

            incAppLockRow.appLockIgnoreBtn.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_results_app_lock_ignore_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // Fades the app lock card over 1 s and sets it GONE at the end.
                incAppLockRow.appLockRowCardView.let {view ->
                    view.animate()
                        .alpha(0.0f)
                        .setDuration(1000L)
                        .setListener(object: AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                view.visibility = View.GONE
                            }
                        })
                }
            }

            incIapRow.iapResolveBtn.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_iap_card_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // Walkthrough and standalone use get different IAP flows through openIap.
                openIap()

            }

            incIapRow.iapIgnoreBtn.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_iap_card_ignored",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // Fades the IAP card over 1 s and sets it GONE at the end.
                incIapRow.iapRowCardView.let {view ->
                    view.animate()
                        .alpha(0.0f)
                        .setDuration(1000L)
                        .setListener(object: AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                view.visibility = View.GONE
                            }
                        })
                }
            }

            closeCircle.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_results_close_x_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // The close button uses the same path as an error or cancel, so it also cancels
                // the tagged work and clears the notification.
                completeScan()
            }

            //TextViews with additional information
            incWifiScanContent.tvWifiAuth.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "wifi_auth_more_info_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                // Each info link opens the same dialog type keyed by its own string, always under
                // the tag "wifi_result_info_fragment".
                WifiResultInfoFragment.create("wifi_auth_detailed_info").show(
                    childFragmentManager,
                    "wifi_result_info_fragment"
                )
            }

            incWifiScanContent.tvArpSpoof.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "arp_spoof_more_info_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                WifiResultInfoFragment.create("arp_spoofing_detailed_info").show(
                    childFragmentManager,
                    "wifi_result_info_fragment"
                )
            }

            incWifiScanContent.tvSslStrip.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "ssl_strip_more_info_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                WifiResultInfoFragment.create("ssl_stripping_detailed_info").show(
                    childFragmentManager,
                    "wifi_result_info_fragment"
                )
            }

            incWifiScanContent.tvSslSplit.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "ssl_split_more_info_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                WifiResultInfoFragment.create("ssl_splitting_detailed_info").show(
                    childFragmentManager,
                    "wifi_result_info_fragment"
                )
            }

            incWifiScanContent.tvDnsSpoof.setOnClickListener {

                Utils.trackEvent(
                    Event(
                        EventName = "dns_spoof_more_info_clicked",
                        EventType = EventType.Click,
                        EventImportance = EventImportance.Info,
                        EventActivityLevel = EventActivityLevel.Active,
                        EventObject = placement
                    ),
                )

                WifiResultInfoFragment.create("dns_spoofing_detailed_info").show(
                    childFragmentManager,
                    "wifi_result_info_fragment"
                )
            }
        }
    }

    /**
     * Fade-outs take 150 ms and set the view GONE at the end.
     */
    private fun fadeOutScanButton() {
        binding?.incWifiScanContent?.mbWifiScan?.let {
            it.animate().alpha(0.0f)
                .setDuration(150L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        it.visibility = View.GONE
                        it.invalidate()
                    }
                })
        }
    }

    /**
     * Fade-ins take 600 ms, but visibility becomes VISIBLE only when the animation ends, so a view
     * that was GONE appears at that moment at full alpha.
     */
    private fun fadeInScanButton() {
        binding?.incWifiScanContent?.mbWifiScan?.let {
            it.animate().alpha(1.0f)
                .setDuration(600L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        it.visibility = View.VISIBLE
                        it.invalidate()
                    }
                })
        }
    }

    /**
     * Same 150 ms fade-out as the scan button, applied to the Wi-Fi settings button.
     */
    private fun fadeOutSettingsButton() {
        binding?.incWifiScanContent?.mbWifiSettings?.let {
            it.animate().alpha(0.0f)
                .setDuration(150L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        it.visibility = View.GONE
                        it.invalidate()
                    }
                })
        }
    }

    /**
     * Same 600 ms fade-in as the scan button, so the settings button also appears only at the
     * animation's end.
     */
    private fun fadeInSettingsButton() {
        binding?.incWifiScanContent?.mbWifiSettings?.let {
            it.animate().alpha(1.0f)
                .setDuration(600L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        it.visibility = View.VISIBLE
                        it.invalidate()
                    }
                })
        }
    }

    /**
     * Same 150 ms fade-out, applied to the trust-network text.
     */
    private fun fadeOutTrustNetworkText() {
        binding?.incWifiScanContent?.tvTrustNetwork?.let {
            it.animate().alpha(0.0f)
                .setDuration(150L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        it.visibility = View.GONE
                        it.invalidate()
                    }
                })
        }
    }

    /**
     * Same 600 ms fade-in, applied to the trust-network text.
     */
    private fun fadeInTrustNetworkText() {
        binding?.incWifiScanContent?.tvTrustNetwork?.let {
            it.animate().alpha(1.0f)
                .setDuration(600L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        it.visibility = View.VISIBLE
                        it.invalidate()
                    }
                })
        }
    }

    /**
     * Removes listeners before destroying, so no callback reaches this fragment afterwards. The
     * native loader and ad are nulled, so a later bindAppLovinNativeAd builds a fresh loader.
     */
    private fun destroyAllApplovinAds() {
        applovinInterstitialAd?.run {
            setListener(null)
            setRevenueListener(null)
            destroy()
        }

        nativeAdLoader?.run {
            setNativeAdListener(null)
            setRevenueListener(null)
            destroy(nativeAd)
            destroy()
        }
        nativeAdLoader = null
        nativeAd = null
    }

    /**
     * Maps 0 to the green check and 1 to the red X; everything else, including the -1 used for
     * missing items, gets the yellow question mark.
     */
    private fun parseWifiResult(isSafe: Int): Int {
        return when (isSafe) {
            0 -> {    // Safe
                R.drawable.ic_green_check_circled
            }
            1 -> {    // Scanned no safe
                R.drawable.ic_red_x_circled
            }
            else -> {   // Not scanned
                R.drawable.ic_yellow_question_mark_circled
            }
        }
    }

    /**
     * Each state has exactly one status string in updateStatusTextBasedOnState.
     */
    enum class WifiScanState {
        NO_PERMISSION,
        NO_NETWORK,
        PREVIEW,
        SCANNING,
        SCAN_COMPLETE_THREATS,
        SCAN_COMPLETE_NO_THREATS
    }

    /**
     * Implemented by whoever hosts the scanner, to hear about permission grants and the end of the
     * flow.
     */
    interface WifiListeners {
        fun onPermissionGranted()
        fun onScanDone()
    }

    companion object {
        /**
         * Ties the permission request to its answer in onRequestPermissionsResult.
         */
        private const val EXTERNAL_REQUEST = 138
        /**
         * Lower case, but always matched ignoring case.
         */
        private const val UNKNOWN_SSID = "unknown ssid"
        private const val UNKNOWN = "Unknown"

        /**
         * Both location permissions are requested together, though hasFineLocationPermission
         * checks only the fine one.
         */
        private val EXTERNAL_PERMS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * The placement goes into the arguments bundle so it survives fragment recreation;
         * onCreate reads it back under the same "placement" key.
         */
        fun create(placement: String): WifiScannerFragment {
            return WifiScannerFragment().apply {
                arguments = Bundle().also {
                    it.putString("placement", placement)
                }
            }
        }
    }

}
