/*
 * Shows a RecyclerView list of apps that can be hidden, with section headers and native ad slots
 * mixed in. Whenever adUnits is non-empty, adapter positions go through getAdjustedPosition to
 * index items, while getItemViewType marks a position as an ad only when it appears in
 * adPositions. Ad binds take units from adUnits in turn through the shared adCursor, which both
 * getItemViewType and onBindViewHolder reset when it is out of range. App rows take their icon
 * from the appInfoList entry with the same package name, and recycled app rows drop that icon.
 */
package app.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ads.nativeui.AdClickListener
import ads.nativeui.BannerViewHolder
import ads.nativeui.TitleViewHolder
import ads.nativeui.AppCardViewHolder
import ads.nativeui.NativeAdListener
import app.databinding.AppCardBinding
import app.databinding.ItemAdpAdBinding
import app.security.AppHeader
import com.quarevel.adp.nativead.AdpNativeUnit
import app.home.handlers.AppListCallback
import com.dravirio.home.AppBootstrap
import com.dravirio.home.AppInfo
import com.dravirio.home.ColorResIds
import com.dravirio.home.DrawableResources
import com.dravirio.home.LayoutIds
import com.dravirio.home.shield.data.models.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.launch

class HideAppsAdapter(
    private val hideAppsClickListener: AppListCallback,
    private val appInfoList: List<AppInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val DEFAULT_FREQUENCY = 6
    }

    /**
     * Holds App rows and AppHeader titles; an entry of any other type leaves its row unbound in
     * onBindViewHolder.
     */
    var items = ArrayList<Any>()
    /**
     * Ad units for the ad slots; only AdpNativeUnit entries get bound, and while the list is empty
     * no ad slots are counted or skipped.
     */
    val adUnits = ArrayList<Any>()
    /**
     * Adapter positions rendered as ads; read only when adUnits is non-empty.
     */
    var adPositions: List<Int> = emptyList()
    /**
     * Index of the next ad unit to bind; it moves up by one on each ad bind and goes back to 0
     * once it passes the end of adUnits.
     */
    var adCursor: Int = 0
    var adFrequency: Int = DEFAULT_FREQUENCY

    init {
        // Remote values below 2 fall back to DEFAULT_FREQUENCY (6).
        val configVal = AppBootstrap.getInstance().appSettings.remoteConfig.getLong("shield_app_lock_adp_ad_frequency").toInt()
        adFrequency = if (configVal > 1) configVal else DEFAULT_FREQUENCY
    }

    // Maps an adapter position to an index in items, skipping the ad slots
    fun getAdjustedPosition(position: Int): Int {
        // Subtracts one slot per full adFrequency block, plus one more; with the default 6,
        // position 1 maps to index 0 and position 7 maps to 7 - 1 - 1 = 5.
        return if (adUnits.isEmpty()) position else position - position / adFrequency - 1
    }

    override fun getItemCount(): Int {
        if (adUnits.isEmpty()) return items.size
        val actualApks = items.size
        // Ad slots interleaved between the apps
        val numAds = items.size / (adFrequency - 1)
        return actualApks + (numAds + 1)
    }

    override fun getItemViewType(position: Int): Int {
        // A listed ad position takes precedence over the item there, and the cursor reset keeps
        // the next ad bind inside adUnits.
        if (adUnits.isNotEmpty() && adPositions.contains(position)) {
            if (adCursor < 0 || adCursor >= adUnits.size) adCursor = 0
            return 1
        }
        // AppHeader entries get the title type 2; every other entry gets the app card type 0.
        return if (items[getAdjustedPosition(position)] is AppHeader) 2 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            val h = holder as AppCardViewHolder
            // Entries that are not App leave the card unbound.
            val src = items.getOrNull(getAdjustedPosition(position)) as? App ?: return
            val listener = hideAppsClickListener
            val b = h.binding
            b.setApp(src)
            b.titleText.text = src.name
            b.setHandler(listener)

            // With no matching AppInfo, Glide is given a null model for the icon.
            val appInfoLocal = appInfoList.firstOrNull { src.packageName == it.componentName.packageName }
            Glide.with(b.root).load(appInfoLocal?.icon).into(b.iconImage)

            // Hidden apps show the crossed-out eye in green; visible apps show the plain eye.
            val hiddenIcon = if (src.isHidden)
                ContextCompat.getDrawable(b.root.context, DrawableResources.ic_visibility_off_green)
            else
                ContextCompat.getDrawable(b.root.context, DrawableResources.ic_visibility)
            b.logoImage.setImageDrawable(hiddenIcon)
            // Applies the pending data binding now, so the row is drawn with this app instead of
            // waiting for the next frame.
            b.executePendingBindings()
            return
        }

        if (viewType == 2) {
            val h = holder as TitleViewHolder
            val src = items.getOrNull(getAdjustedPosition(position)) as? AppHeader ?: return
            h.binding.titleView.text = src.title
            return
        }

        // Ad slot: uses adUnits[adCursor] and then moves the cursor on, so with two units the ad
        // binds go 0, 1, 0, 1.
        val ad: Any
        if (adCursor < 0 || adCursor >= adUnits.size) {
            adCursor = 0
            if (adUnits.isEmpty()) return
            ad = adUnits[adCursor]
        } else {
            ad = adUnits[adCursor]
        }
        adCursor++

        val vh = holder as BannerViewHolder
        // Units that are not AdpNativeUnit leave the slot unbound, even though the cursor has
        // already moved past them.
        val adUnit = ad as? AdpNativeUnit ?: return
        val settings = vh.launcherConfig
        val b = vh.binding
        b.bindAdUnit(adUnit)

        // A missing or unparsable text color falls back to -1, which is opaque white as a color
        // int.
        val textColorInt = try { Color.parseColor(settings.getValue("shield_app_lock_adp_ad_color_text")) } catch (e: Exception) { -1 }
        b.adCallToAction.setTextColor(textColorInt)

        // The background tint comes from the remote setting, or from the shield_android_green
        // resource if that setting cannot be parsed.
        val bgColorInt = try {
            Color.parseColor(settings.getValue("shield_app_lock_adp_ad_color"))
        } catch (e: Exception) {
            ContextCompat.getColor(vh.itemView.context, ColorResIds.shield_android_green)
        }
        b.adCallToAction.backgroundTintList = ColorStateList.valueOf(bgColorInt)

        val customCta = settings.getValue("shield_app_lock_adp_ad_cta")
        // A non-blank custom CTA from the settings replaces the ad's own callToAction.
        val cta = customCta.takeIf { it.isNotBlank() }
            ?: adUnit.emailContent?.callToAction
        b.adCallToAction.text = cta

        // Loads the ad image center-cropped with a corner radius of 14 and shows the shield
        // placeholder while it loads.
        adUnit.imageUrl?.let { url ->
            Glide.with(b.root)
                .load(url)
                .transform(CenterCrop(), RoundedCorners(14))
                .placeholder(DrawableResources.ic_shield_native_ad)
                .into(b.adAppIcon)
        }
        // Without an image URL the request is cleared and the drawable dropped, so a reused holder
        // does not keep an earlier ad's icon.
        if (adUnit.imageUrl == null) {
            Glide.with(b.root).clear(b.adAppIcon)
            b.adAppIcon.setImageDrawable(null)
        }

        // The impression is recorded on the holder's own coroutine scope, so it runs for as long
        // as that scope lives and does not block the bind.
        vh.scope.launch { recordImpressionCoroutine(adUnit) }

        b.adTemplate.setOnClickListener(AdClickListener(adUnit, vh, 0))
        b.adCallToAction.setOnClickListener(AdClickListener(adUnit, vh, 1))

        adUnit.adListener = NativeAdListener(adUnit, 0)
        b.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 0 and 2 get app card and title holders; every other type, including the ad type 1,
        // gets a BannerViewHolder.
        return when (viewType) {
            0 -> {
                val b: AppCardBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.item_hide_app_view,
                    parent, false
                )
                AppCardViewHolder(b)
            }
            2 -> TitleViewHolder.create(parent)
            else -> {
                val binding: ItemAdpAdBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.item_adp_ad,
                    parent, false
                )
                BannerViewHolder(binding)
            }
        }
    }

    /**
     * Only app cards release their icon: the Glide request is cleared and the drawable dropped, so
     * the recycled view shows nothing stale.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is AppCardViewHolder -> {
                val b = holder.binding
                Glide.with(b.root).clear(b.iconImage)
                b.iconImage.setImageDrawable(null)
            }
            else -> Unit
        }
    }
}
