/*
 * Shows ad keyword units as chips in a chip group, one chip per unit for at most five units. It
 * also keeps the shown units so their impressions can be recorded. addKeywords removes earlier
 * chips and empties the kept list, then builds a styled, animated chip for each unit. Impressions
 * are then recorded at once on IO coroutines, or left to a later sendImpressions call, which walks
 * a copy of the kept list.
 */
package com.dravirio.home.ads.brarono

import app.brarono.ChipIconTarget
import com.bumptech.glide.Glide
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.view.ContextThemeWrapper
import app.brarono.ClickHandler
import com.dravirio.home.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.quarevel.adp.brarono.BraroNoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class BraroNoView(context: Context, attributeSet: AttributeSet): ChipGroup(context, attributeSet) {
    private val keywords = mutableListOf<BraroNoUnit>()

    init {
        // Converts 8 dp to pixels, so at density 2.0 the rows are 16 px apart.
        chipSpacingVertical = (8 * resources.displayMetrics.density).toInt()

        foregroundGravity = Gravity.CENTER
    }



    fun addKeywords(placementId: String, keywords: List<BraroNoUnit>, impressionOnLoad: Boolean){
        Timber.d("Adding keywords to view :" +keywords.size)
        // Clearing first means a second call replaces the earlier chips instead of appending to
        // them, and the kept list stays in step with the chips on screen.
        clearBlock()
        keywords.forEachIndexed { index, it ->
            // at most five keywords are shown
            if(index == 5) {
                // This return leaves addKeywords itself, not just the lambda, so indices 0 to 4
                // get chips and the rest are skipped.
                return
            }
            // The Material chip needs a Material Components theme, and the entry chip style is
            // layered on top of it.
            val theme: Context = ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light_NoActionBar)
            val kwbChipStyleContext: Context =
                ContextThemeWrapper(theme, R.style.Widget_MaterialComponents_Chip_Entry)

            val chip = RMChip(kwbChipStyleContext).also {chip ->
                var text = it.keyword
                // Only the first character is title-cased, so "shoes" becomes "Shoes", while null
                // or empty text is left unchanged.
                text = if (text != null && text.isNotEmpty()) {
                    text[0].titlecase() +  text.substring(1)
                } else {
                    text
                }
                chip.text = text
                chip.chipBackgroundColor = ColorStateList.valueOf(chip.resources.getColor(R.color.kwb_dark_blue, null))

                // These layout params replace the ones set in the RMChip init.
                chip.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                chip.setEnsureMinTouchTargetSize(false)
                // Opens the keyword's search in the browser and tracks the click.
                chip.setOnClickListener(ClickHandler(this, it, 0, placementId))
                // The keyword's image, when it has one, is the chip's round icon.
                it.imageUrl?.let { url -> Glide.with(chip).asBitmap().load(url).into(ChipIconTarget(chip, chip.chipIconSize / 2)) }
                animateView(chip)
            }
            addRMChip(chip)
            // Only units that got a chip are kept, so sendImpressions covers exactly the shown
            // chips.
            this.keywords.add(it)

            if (impressionOnLoad)

                // Each impression runs in a new scope not tied to this view, so removing the view
                // does not cancel it.
                CoroutineScope(Dispatchers.IO).launch {
                    Timber.d("send impression: ${it.keyword}")
                    it.recordImpression()
                }
        }
    }

    suspend fun sendImpressions() {
        // Iterating a copy keeps the loop unaffected if the list is cleared or refilled while
        // recordImpression suspends.
        keywords.toList().forEach {
            Timber.d("send impression: ${it.keyword}")
            it.recordImpression()
        }
    }

    private fun animateView(it: View?) {
        try {
            if (it != null) {
                val a: Animation = AnimationUtils.loadAnimation(it.context, R.anim.zoom_out)
                it.animation = a
            }
        } catch (e: Exception) {
            // On failure the stack trace is printed and the chip is still added, just without the
            // animation.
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
}
