/*
 * Creates an adapter by class name through reflection and picks a wrapper from the interfaces the
 * new instance implements. With useRoulette set, only an RtbAdapter is accepted. Otherwise a
 * MediationAdapter that matches the requested ad type is preferred, then any Adapter. A mismatch
 * or any thrown exception gives null.
 */
package app.ads4

import ads_mobile_sdk.AdRequestType
import ads_mobile_sdk.LegacyAdapterWrapper
import ads_mobile_sdk.MediationAdapterWrapper
import ads_mobile_sdk.RtbAdapterWrapper
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdapter
import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationNativeAdapter
import com.google.android.gms.ads.mediation.rtb.RtbAdapter

class AdapterFactory {

    fun loadAdapter(
        className: String,
        useRoulette: Boolean = false,
        isBootManager: Boolean = false,
        adType: AdRequestType = AdRequestType.UNKNOWN,
    ): AdapterWrapper? =
        try {
            // Needs an accessible no-argument constructor; an unknown class, a missing constructor
            // or a constructor that throws lands in the catch below.
            val instance = Class.forName(className).getDeclaredConstructor().newInstance()
            if (useRoulette) {
                if (instance is RtbAdapter) RtbAdapterWrapper(instance) else null
            } else {
                when {
                    // An UNKNOWN adType never matches here, and isBootManager turns this branch
                    // off. For example, a MediationBannerAdapter requested with adType
                    // INTERSTITIAL falls through to the Adapter check and gets the legacy wrapper
                    // only if it is also an Adapter.
                    instance is MediationAdapter &&
                        ((adType == AdRequestType.BANNER && instance is MediationBannerAdapter) ||
                         (adType == AdRequestType.INTERSTITIAL && instance is MediationInterstitialAdapter) ||
                         (adType == AdRequestType.NATIVE && instance is MediationNativeAdapter)) &&
                        !isBootManager ->
                        MediationAdapterWrapper(instance)

                    instance is Adapter ->
                        LegacyAdapterWrapper(instance)

                    else -> null
                }
            }
        } catch (e: Exception) {
            // Reflection failures such as ClassNotFoundException come back as null, the same
            // result as an unsupported adapter, so callers cannot tell the two cases apart.
            null
        }
}
