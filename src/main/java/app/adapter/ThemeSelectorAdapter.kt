/*
 * Binds theme color swatches from a ListAdapter list. It marks the current theme color and the
 * colors flagged in checkedStates, and points selectedHolder and checkedHolder at the holder that
 * shows the current theme. Each holder keeps a reference to its adapter, so binds and click
 * handlers reach this shared state through it. checkedStates is lateinit and must be assigned
 * before the first bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.ActionDispatcher
import app.analytics.ThemeColor
import app.analytics.ThemeColorResolver
import app.databinding.IconGridBindingBase
import app.brarono.ClickHandler
import app.walkthrough.adapter.DiffItemCallback
import com.dravirio.home.ColorResIds
import com.dravirio.home.LayoutIds

// ─── Adapter ──────────────────────────────────────────────────────────────────

/**
 * Color picker adapter. Each item is an [IconGridBindingBase]
 * displaying one [ThemeColor] swatch.
 *
 * [checkedStates] tells which colors show the check icon.
 *
 * [selectedHolder] / [checkedHolder] are set to the holder bound to the
 * current theme color.
 *
 * [getSelectedColor] returns the color of [checkedHolder], or the current
 * theme when no holder of the current theme color was bound.
 */
class ThemeSelectorAdapter(itemCallback: DiffUtil.ItemCallback<ThemeColor>) :
    ListAdapter<ThemeColor, RecyclerView.ViewHolder>(itemCallback) {

    companion object {
        val diffCallback = DiffItemCallback<ThemeColor>(3)
    }

    /**
     * Colors missing from the map count as unchecked.
     */
    lateinit var checkedStates: HashMap<ThemeColor, Boolean>
    var selectedHolder: ThemeSelectorViewHolder? = null
    var checkedHolder: ThemeSelectorViewHolder? = null
    var themeListener: ActionDispatcher? = null

    fun getSelectedColor(): ThemeColor {
        // Tests selectedHolder but reads checkedHolder; onBindViewHolder sets and clears the two
        // together. The !! on color throws if that holder has no color.
        return if (selectedHolder != null) (checkedHolder!!.color)!! else ThemeColorResolver.currentTheme
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ThemeSelectorViewHolder
        val color: ThemeColor = getItem(position)
        // True when this holder is reused for a different color than it last showed; a null color
        // on the first bind counts as different.
        val recolored = h.color != color
        h.color = color
        val owner = h.adapter
        val b = h.binding
        if (color.colorId == ThemeColorResolver.currentTheme.colorId) {
            b.firstIcon.visibility = View.VISIBLE
            // White swatches get a black check so it stays visible against the white.
            if (color.colorId == ColorResIds.white) {
                b.firstIcon.backgroundTintList =
                    ContextCompat.getColorStateList(b.root.context, ColorResIds.black)
            }
            h.updateColor()
            // Both references follow whichever holder most recently bound the current theme.
            owner.selectedHolder = h
            owner.checkedHolder = h
        } else {
            b.firstIcon.visibility = View.GONE
            h.updateColor()
            // A holder loses its role only when rebound to another color: if it showed the current
            // theme and now shows another color, both references become null and getSelectedColor
            // falls back to ThemeColorResolver.currentTheme.
            if (recolored && (owner.selectedHolder === h || owner.checkedHolder === h)) {
                owner.selectedHolder = null
                owner.checkedHolder = null
            }
        }
        // The click handler receives this adapter, the bound color and the holder.
        b.root.setOnClickListener(ClickHandler(owner, color, 1, h))
        val isChecked = owner.checkedStates[color] == true
        val secondIcon = b.secondIcon
        if (isChecked) {
            secondIcon.visibility = View.VISIBLE
        } else {
            secondIcon.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing this lets each holder reach the shared holder references and checkedStates.
        return ThemeSelectorViewHolder(this, DataBindingUtil.inflate<IconGridBindingBase>(
                LayoutInflater.from(parent.context),
                LayoutIds.item_shield_background_theme_selector, parent, false
            )!!)
    }
}
