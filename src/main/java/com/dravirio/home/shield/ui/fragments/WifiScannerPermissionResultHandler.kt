/*
 * Handles two activity results for WifiScannerFragment, chosen by kind. Kind 0 runs on return from
 * location settings: if location is now on, it restarts collection and, for non-premium users
 * without a cellular network, shows the native ad and loads keywords; otherwise it may show the
 * location-disabled state. Any other kind reads a permission-to-granted map and passes the
 * fine-location grant, and whether anything was denied, to onPermissionResult.
 */
package com.dravirio.home.shield.ui.fragments

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.facebook.appevents.n_2
import app.ads.AdPlacement2

// kind 0: return from location settings, otherwise: permission request results
class WifiScannerPermissionResultHandler(
    private val fragment: WifiScannerFragment,
    private val kind: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                // Ignores results that arrive after the fragment is detached.
                if (fragment.isAdded) {
                    if (fragment.isLocationEnabled()) {
                        // Collection restarts regardless of premium or network state.
                        fragment.getViewModel().restartCollection()
                        if (!fragment.isPremium) {
                            val manager =
                                fragment.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                            // If the connectivity service is unavailable, the cellular check is
                            // skipped and the ads proceed.
                            if (manager != null) {
                                // No ads are loaded while a cellular network is present
                                for (network in manager.allNetworks) {
                                    val capabilities = manager.getNetworkCapabilities(network)
                                    if (capabilities != null &&
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    ) {
                                        return
                                    }
                                }
                            }
                            if (!fragment.isAdFree()) {
                                fragment.nativeAdHelper?.showAd()
                                fragment.braroNoViewModel?.loadKeywords(
                                    fragment.braroNoUnitId,
                                    AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW.location
                                )
                            }
                        }
                    } else {
                        // Location is still off here: with a context and the n_2.p check on fine
                        // location passing, the location-disabled state is shown.
                        val context = fragment.context
                        if (context != null &&
                            n_2.p(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                            !fragment.isLocationEnabled()
                        ) {
                            if (fragment.isLocationEnabled()) {
                                fragment.binding?.let { binding ->
                                    binding.scanContentLayout.visibility = View.VISIBLE
                                    binding.locationPromptLayout.visibility = View.GONE
                                }
                            } else {
                                fragment.showLocationDisabled()
                            }
                        }
                    }
                }
            }
            else -> {
                val results = result as Map<String, Boolean>
                // A missing key counts as not granted.
                val hasFineLocation = results[Manifest.permission.ACCESS_FINE_LOCATION] == true
                // For example, {fine: true, coarse: false} gives hasFineLocation true and
                // anyDenied true, while an empty map gives false for both.
                val anyDenied = results.values.any { !it }
                fragment.onPermissionResult(hasFineLocation, anyDenied)
            }
        }
    }
}
