/*
 * Relays ad events from the Adp ad manager to AdMob's custom-event native listener. It turns a
 * loaded Adp native unit into an AdMob mapper and an Adp error code into an AdMob AdError.
 */
package com.quarevel.admob.nativead.customevent

import android.content.Context
import com.quarevel.AdErrorCode
import com.quarevel.AdListener
import com.quarevel.adp.AdpAdManager
import com.quarevel.adp.nativead.AdpNativeUnit
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener

internal class AdmobNativeCustomEventForwarder(
    private val context: Context,
    private val customEventListener: CustomEventNativeListener
) : AdListener(), AdpAdManager.AdManagerCallback {

    override fun onAdsFailedToLoad(error: AdErrorCode) {
        // The code is the enum's ordinal and the message is its name, with an empty domain; the
        // also blocks only name these values.
        val admobAdError = AdError(error.ordinal, error.name, "")
        error.ordinal.also { errorCode ->
            error.name.also { message ->
                customEventListener.onAdFailedToLoad(admobAdError)
            }
        }
    }

    override fun onAdClicked() {
        customEventListener.onAdClicked()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> onAdsLoaded(data: T) {
        // A non-list, a wrong element type or an empty list (first throws) all land in the catch
        // as INTERNAL_ERROR, and only the first unit is mapped.
        try {

            (data as List<AdpNativeUnit>)
                .first().also {

                    val numl =
                        AdmobNativeUnifiedAdMapper(
                            context,
                            adpNativeUnit = it
                        )

                    customEventListener.onAdLoaded(numl)
                }
        } catch (it: Exception) {

            it.printStackTrace()

            onAdsFailedToLoad(AdErrorCode.INTERNAL_ERROR)
        }
    }

    override fun onAdImpression() {
        customEventListener.onAdImpression()
    }

    companion object {
        const val TAG = "CustomEventForwarder"
    }
}
