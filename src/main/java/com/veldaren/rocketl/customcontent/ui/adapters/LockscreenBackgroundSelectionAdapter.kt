/*
 * Shows lockscreen background color swatches in a RecyclerView list and tracks two choices: the
 * applied background, marked with a check, and a pending one the user has tapped, marked with a
 * selected border. When a row is bound and its colorId equals
 * LockscreenThemeUtilities.currentBackground, that row becomes both the applied and the pending
 * choice. Each row's click handler moves only the pending choice and then calls onItemClicked.
 * confirmMayApplyBackground makes the pending choice the applied one and writes it back to
 * currentBackground. The chosen Background values are stored apart from the holders, so they stay
 * put when a holder is later bound to another item.
 */
package com.veldaren.rocketl.customcontent.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.veldaren.rocketl.customcontent.utilities.LockscreenThemeUtilities
import com.veldaren.rocketl.databinding.ItemShieldBackgroundThemeSelectorBinding
import timber.log.Timber

class LockscreenBackgroundSelectionAdapter : ListAdapter<LockscreenThemeUtilities.Companion.Background, LockscreenBackgroundSelectionAdapter.BackgroundThemeViewHolder>(DIFF_UTIL) {
    companion object {
        /**
         * Backgrounds are compared only by colorId, both for identity and for contents, so two
         * entries with the same colorId count as the same unchanged row.
         */
        private val DIFF_UTIL = object :
            DiffUtil.ItemCallback<LockscreenThemeUtilities.Companion.Background>() {
            override fun areItemsTheSame(
                oldItem: LockscreenThemeUtilities.Companion.Background,
                newItem: LockscreenThemeUtilities.Companion.Background
            ): Boolean {
                return oldItem.colorId == newItem.colorId
            }

            override fun areContentsTheSame(
                oldItem: LockscreenThemeUtilities.Companion.Background,
                newItem: LockscreenThemeUtilities.Companion.Background
            ): Boolean {
                return oldItem.colorId == newItem.colorId
            }
        }
    }

    /**
     * Set when a bound row matches currentBackground and by confirmMayApplyBackground; while it is
     * null, row clicks do nothing.
     */
    private var appliedBackgroundRef: BackgroundThemeViewHolder? = null

    /**
     * Points to the same holder as appliedBackgroundRef when no different choice is pending.
     */
    private var mayApplyBackgroundRef: BackgroundThemeViewHolder? = null

    /**
     * Backgrounds held by the two rows above when they were chosen, kept apart from the holders.
     */
    private var appliedBackgroundValue: LockscreenThemeUtilities.Companion.Background? = null
    private var mayApplyBackgroundValue: LockscreenThemeUtilities.Companion.Background? = null

    /**
     * Invoked after each handled row click, once the pending choice has been updated.
     */
    var onItemClicked: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundThemeViewHolder {
        val binding: ItemShieldBackgroundThemeSelectorBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_shield_background_theme_selector,
            parent,
            false
        )
        return BackgroundThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BackgroundThemeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Until some row has been bound as applied, this falls back to the stored current background.
     */
    val appliedBackground: LockscreenThemeUtilities.Companion.Background
        get() {
            return if (appliedBackgroundRef != null)
                appliedBackgroundValue!!
            else LockscreenThemeUtilities.currentBackground
        }

    /**
     * The fallback is keyed on appliedBackgroundRef; once that is set, bind has already set the
     * pending value in the same step, so the non-null assertion holds.
     */
    val mayApplyBackground: LockscreenThemeUtilities.Companion.Background
        get() {
            return if (appliedBackgroundRef != null)
                mayApplyBackgroundValue!!
            else LockscreenThemeUtilities.currentBackground
        }

    /**
     * Does nothing while no row is pending; otherwise it moves the check from the old applied row
     * to the pending row and saves the pending value as the lockscreen background.
     */
    fun confirmMayApplyBackground() {
        mayApplyBackgroundRef?.let {
            appliedBackgroundRef?.binding?.backgroundCheck?.visibility = View.GONE
            it.binding.backgroundCheck.visibility = View.VISIBLE
            if (it.background?.colorId == R.color.white) {
                it.binding.backgroundCheck.backgroundTintList = ContextCompat.getColorStateList(
                    it.binding.root.context,
                    R.color.black
                )
            }
            appliedBackgroundRef = it
            mayApplyBackgroundRef = it
            appliedBackgroundValue = mayApplyBackgroundValue
            LockscreenThemeUtilities.currentBackground = mayApplyBackgroundValue!!
        }


    }

    /**
     * Declared inner so bind and the click handler can read and update the adapter's tracking
     * fields.
     */
    inner class BackgroundThemeViewHolder(val binding: ItemShieldBackgroundThemeSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var background: LockscreenThemeUtilities.Companion.Background? = null
            private set

        fun bind(background: LockscreenThemeUtilities.Companion.Background) {
            this.background = background

            // If several bound rows match, the one bound last becomes the applied and pending row.
            if (background.colorId == LockscreenThemeUtilities.currentBackground.colorId) {
                binding.backgroundCheck.visibility = View.VISIBLE
                // On a white swatch the check is tinted black.
                if (background.colorId == R.color.white)
                    binding.backgroundCheck.backgroundTintList = ContextCompat.getColorStateList(
                        binding.root.context,
                        R.color.black
                    )
                inSelectedState()
                appliedBackgroundRef = this
                mayApplyBackgroundRef = this
                appliedBackgroundValue = background
                mayApplyBackgroundValue = background
            } else {
                binding.backgroundCheck.visibility = View.GONE
                inUnselectedState()
            }

            binding.root.setOnClickListener {
                // Taps are ignored until a row matching the current background has been bound.
                if (appliedBackgroundRef != null) {

                    // Example with A applied, B pending, then a tap on C: B loses its border, C
                    // gains it, and A's border is removed too, so only C shows the border while
                    // the check stays on A.
                    if (appliedBackgroundRef != this) {

                        if (mayApplyBackgroundRef != appliedBackgroundRef) {
                            mayApplyBackgroundRef?.inUnselectedState()
                        }

                        mayApplyBackgroundRef = this
                        mayApplyBackgroundValue = background
                        mayApplyBackgroundRef?.inSelectedState()
                        appliedBackgroundRef?.inUnselectedState()
                    } else {
                        // Tapping the applied row cancels the pending choice and moves the border
                        // back to the applied row.
                        mayApplyBackgroundRef?.inUnselectedState()
                        appliedBackgroundRef?.inSelectedState()
                        mayApplyBackgroundRef = appliedBackgroundRef
                        mayApplyBackgroundValue = appliedBackgroundValue
                    }
                    Timber.d("mayApply: ${mayApplyBackgroundRef?.background}")
                    Timber.d("applied: ${appliedBackgroundRef?.background}")
                    onItemClicked?.invoke()
                }
            }
        }

        /**
         * Tints the swatch with the bound colorId, so bind must run first; the extra white border
         * is shown only for WHITE.
         */
        private fun setItemColor() {
            binding.backgroundSolid.backgroundTintList = ContextCompat.getColorStateList(
                binding.root.context,
                background!!.colorId
            )
            binding.backgroundWhiteBorder.visibility = if (background?.colorId ==
                LockscreenThemeUtilities.Companion.Background.WHITE.colorId
            )
                View.VISIBLE
            else
                View.GONE
        }

        /**
         * The selected and unselected states differ only in the selected border; both repaint the
         * swatch color.
         */
        private fun inSelectedState() {
            binding.backgroundSelectedBorder.visibility = View.VISIBLE
            setItemColor()
        }

        private fun inUnselectedState() {
            binding.backgroundSelectedBorder.visibility = View.GONE
            setItemColor()
        }
    }
}
