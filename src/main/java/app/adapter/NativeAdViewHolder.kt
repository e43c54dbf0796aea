/*
 * Holds one native ad slot for the feed adapter. It resolves the placement id for the adapter's
 * event location, starts with the ad views hidden, and is filled by makeView after
 * NativeAdLoadCallback stores a loaded unit. Network loading and impression recording run on
 * ioScope, while view changes run on mainScope.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter2.WrapperAdapter
import app.databinding.NativeAdContainerBinding
import ads.AdType
import com.quarevel.adp.nativead.AdpNativeManager
import com.quarevel.adp.nativead.AdpNativeUnit
import com.dravirio.home.LauncherApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class NativeAdViewHolder(val item: FeedAdapter, val binding: NativeAdContainerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var nativeUnit: AdpNativeUnit? = null
    /**
     * SupervisorJob keeps a failing child, such as a failed load, from cancelling the other
     * coroutines in ioScope.
     */
    val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val mainScope = CoroutineScope(Dispatchers.Main)
    val adManager = AdpNativeManager("https://adprovider.example")
    var adUrl = ""

    init {
        // orEmpty turns a missing placement id into an empty adUrl instead of null.
        adUrl = WrapperAdapter(LauncherApp.application).getPlacementId(AdType.NATIVE, item.eventLocation.location).orEmpty()
        binding.adContainer.visibility = View.GONE
        binding.nativeAdBinding.root.visibility = View.GONE
    }

    /**
     * The pos argument is only forwarded to NativeAds.buildAdView.
     */
    fun makeView(nativeAd: AdpNativeUnit?, pos: Int) {
        val abmBinding = nativeAd?.let {
            NativeAds().buildAdView(it, pos, item, this)
        }
        // A null ad or a null built view leaves the container as it was, which is hidden on a
        // fresh holder. Otherwise old ad views are removed first, so a repeated load shows only
        // one ad.
        if (abmBinding != null) {
            binding.adContainer.removeAllViews()
            binding.adContainer.addView(abmBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.adContainer.visibility = View.VISIBLE
        }
    }
}
