package com.veldaren.rocketl.ads.brarono

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.view.ContextThemeWrapper
import com.applock.launcher.R
import com.cunoraz.tagview.Utils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.myhomescreen.tracking.Event
import com.myhomescreen.tracking.EventActivityLevel
import com.myhomescreen.tracking.EventImportance
import com.myhomescreen.tracking.EventType
import com.veldaren.rocketl.ads.AdType
import com.veldaren.rocketl.ads.placements.AdPlacementFormats
import com.veldaren.rocketl.ads.placements.AdsPlacements
import com.veldaren.rocketl.browser.BrowserActivity
import com.rm.adsconfig.adp.brarono.BraroNoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Chip group holding up to five keyword ad chips; keywords mirrors the units that currently have a
 * chip.
 */
class BraroNoView(context: Context, attributeSet: AttributeSet): ChipGroup(context, attributeSet) {
    /**
     * Holds only units that got a chip, so sendImpressions never records the sixth or later
     * keyword.
     */
    private val keywords = mutableListOf<BraroNoUnit>()

    init {
        chipSpacingVertical = Utils.dipToPx(context, 8f)

        foregroundGravity = Gravity.CENTER
    }



    fun addKeywordsToBlock(keywords: List<BraroNoUnit>, placementId: String, impressionOnLoad: Boolean){
        Timber.d("Adding keywords to view :" +keywords.size)
        // Clearing first makes each call replace the block, keeping views and keywords in step.
        clearBlock()
        keywords.forEachIndexed { index, it ->
            // at most five keywords are shown
            if(index == 5) {
                // This return leaves addKeywordsToBlock itself, not just this iteration, because
                // forEachIndexed is inline.
                return
            }
            // Material Chip needs a MaterialComponents theme; the entry chip style is layered on
            // top of it.
            val theme: Context = ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light_NoActionBar)
            val kwbChipStyleContext: Context =
                ContextThemeWrapper(theme, R.style.Widget_MaterialComponents_Chip_Entry)

            val chip = RMChip(kwbChipStyleContext).also {chip ->
                var text = it.keyword
                // Capitalises only the first character, e.g. "cheap flights" becomes "Cheap
                // flights"; null or empty text is kept unchanged.
                text = if (text != null && text.isNotEmpty()) {
                    text[0].titlecase() +  text.substring(1)
                } else {
                    text
                }
                chip.text = text
                chip.chipBackgroundColor = ColorStateList.valueOf(chip.resources.getColor(R.color.kwb_dark_blue, null))

                // Full-width params, so each chip takes its own row in the group.
                chip.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                chip.isEnsureMinTouchTargetSize = false
                chip.setOnClickListener { _ ->
                    handleClick(it, placementId)
                    handleTrackingForClick(placementId)
                }
                animateView(chip)
            }
            addRMChip(chip)
            this.keywords.add(it)

            // Each launch gets its own scope, so recording is not cancelled when the view goes
            // away. When impressionOnLoad is false, impressions go only through sendImpressions.
            if (impressionOnLoad)

                CoroutineScope(Dispatchers.IO).launch {
                    Timber.d("send impression: ${it.keyword}")
                    it.recordImpression()
                }
        }
    }

    suspend fun sendImpressions() {
        // Iterates a copy, so a block refresh that clears keywords during suspension cannot break
        // the loop. Each call records every held unit again.
        keywords.toList().forEach {
            Timber.d("send impression: ${it.keyword}")
            it.recordImpression()
        }
    }

    private fun handleClick(braroNoUnit: BraroNoUnit, placementId: String) {
        Timber.d("click url --> ${braroNoUnit.clickUrl}")
        val i = Intent(context, BrowserActivity::class.java).apply {
            action = "com.applock.launcher.action.BROWSER"
            data = Uri.parse(braroNoUnit.clickUrl)
            putExtra(
                "location",
                AdPlacementFormats.KEYWORD_BLOCK.adType
            )
            putExtra(
                "source",
                AdsPlacements(context).getPlacement(
                    AdPlacementFormats.KEYWORD_BLOCK, placementId
                )
            )
            // Required because this context need not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(i)
    }

    /**
     * Animation load failures are printed, not thrown, so the chip is still added; the animation
     * plays when the chip is first drawn.
     */
    private fun animateView(it: View?) {
        try {
            if (it != null) {
                val a: Animation = AnimationUtils.loadAnimation(it.context, R.anim.zoom_out)
                it.animation = a
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addRMChip(chip: Chip) {
        addView(chip)
    }

    private fun clearBlock() {
        keywords.clear()
        removeAllViews()
    }
    /**
     * Each click is logged twice to Firebase and twice to internal tracking: once as a
     * keyword-block click, once as a generic ad click.
     */
    private fun handleTrackingForClick(placementId: String) {
        FirebaseAnalytics.getInstance(context).logEvent("buzzword_ad_click", null)
        FirebaseAnalytics.getInstance(context).logEvent("ad_clicked", null)
        com.veldaren.rocketl.util.Utils.trackEvent(
            Event(
                "buzz_word_click",
                EventType.Click,
                EventImportance.Info,
                EventActivityLevel.Active,
                placementId
            )
        )

        com.veldaren.rocketl.util.Utils.trackEvent(
            Event(
                "ad_clicked",
                EventType.Click,
                EventImportance.Info,
                EventActivityLevel.Active,
                placementId,
                hashMapOf("Ad_Type" to AdType.KEYWORD_BLOCK.value)
            )
        )
    }
}
