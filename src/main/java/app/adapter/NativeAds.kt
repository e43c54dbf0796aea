package app.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.NativeAdBindingBase
import com.dravirio.home.LayoutIds
import com.quarevel.adp.nativead.AdpNativeUnit

/** Builds the feed row view of one of the feed's own native ads. */
class NativeAds {
    fun buildAdView(nativeAd: AdpNativeUnit, pos: Int, item: FeedAdapter, holder: NativeAdViewHolder): NativeAdBindingBase {
        val binding: NativeAdBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(holder.itemView.context),
            LayoutIds.item_native_feed_adp_ad,
            holder.binding.adContainer,
            false
        )
        // Variable 4 is the layout's nativeUnit.
        binding.setVariable(4, nativeAd)
        binding.root.setOnClickListener(NativeAdClickListener(pos, holder, item))
        binding.ctaButton.setOnClickListener(NativeAdClickListener(pos, holder, item))
        binding.executePendingBindings()
        return binding
    }
}
