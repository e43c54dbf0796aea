/*
 * Shows one native ad row in a list and wires up its clicks and impression reporting. bind takes
 * the button text and colours from experiment values, falling back to the ad's own text and to
 * fixed colours, then loads the icon with Glide and reports an impression on a background
 * coroutine. from inflates the data-bound layout that the holder is built around.
 */
package com.veldaren.rocketl.customcontent.ui.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.databinding.ItemAdpAdBinding
import com.veldaren.rocketl.experiments.ExperimentManager
import com.rm.adsconfig.adp.nativead.AdpNativeUnit
import com.rm.adsconfig.AdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class AdpAdViewHolder(private val binding: ItemAdpAdBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val experimentManager: ExperimentManager =
        LauncherAppState.getInstance().experimentManager
    /**
     * Keeps impression calls off the main thread, and the SupervisorJob stops one failed child
     * from cancelling the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Runs on every bind, so each rebind records another impression and replaces the click
     * listeners and the ad listener.
     */
    fun bind(nativeAd: AdpNativeUnit) {
        binding.nativeAd = nativeAd
        // The catch turns any string that Color.parseColor rejects, such as "green2", into null,
        // so the text falls back to white instead of throwing.
        val ctaTextColor = try {
            experimentManager.shieldAppLockNativeAdpAdTextColor?.let { Color.parseColor(it) }
        } catch (e : Exception){
            null
        }
        binding.nativeAdCta.setTextColor(ctaTextColor ?: Color.WHITE)


        val ctaBackgroundColor = try {
            experimentManager.shieldAppLockNativeAdpAdColorScheme?.let { Color.parseColor(it) }
        } catch (e : Exception){
            null
        }
        // Uses the same parse-or-null step, so a missing or malformed experiment value tints the
        // button with the app's green colour resource.
        val colorStateList = ColorStateList.valueOf(
            ctaBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.shield_android_green)
        )
        binding.nativeAdCta.backgroundTintList = colorStateList


        // The experiment text takes priority over the ad's call to action, and when both are null
        // the button text is cleared.
        val ctaText = experimentManager.shieldAppLockNativeAdpAdCTA ?: nativeAd.emailContent?.callToAction
        binding.nativeAdCta.text = ctaText

        // The icon is center-cropped and then given corners rounded by 14 pixels, with the
        // placeholder showing while it loads.
        if (nativeAd.imageUrl != null) {
            Glide.with(binding.root)
                .load(nativeAd.imageUrl)
                .transform(CenterCrop(),
                    RoundedCorners(14))
                .placeholder(R.drawable.ic_shield_native_ad)
                .into(binding.nativeAdIcon)
        }

        coroutineScope.launch {
            nativeAd.recordImpression()
        }

        // Taps on the card and on the button both go to the ad's performClick, using the row's
        // context.
        binding.rootCard.setOnClickListener {
            nativeAd.performClick(binding.root.context)
        }

        binding.nativeAdCta.setOnClickListener {
            nativeAd.performClick(binding.root.context)
        }

        nativeAd.adListener = object : AdListener() {
            override fun onAdClicked() {
                Timber.d("Native Ad clicked " + nativeAd.keyword)
            }

            override fun onAdImpression() {
                Timber.d("Native Ad impression sent " + nativeAd.keyword)
            }
        }
        // Applies the bound nativeAd variable now instead of on the next frame, so the row is
        // complete before RecyclerView lays it out.
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup): AdpAdViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            val binding = DataBindingUtil.inflate<ItemAdpAdBinding>(
                layoutInflater,
                R.layout.item_adp_ad,
                parent,
                false
            )
            return AdpAdViewHolder(binding)
        }
    }
}
