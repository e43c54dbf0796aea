/*
 * Shows the values of a map of shortcuts as app icons in a RecyclerView. The map's entries are
 * copied into a list once, at construction and in insertion order, so keys added or removed later
 * are not shown. Each row is inflated from the all-apps icon layout, sized to the device's cell
 * height, and clicks are routed to a ClickHandler built with the holder and this adapter.
 */
package app.shortcuts2

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brarono.ClickHandler
import com.dravirio.home.AppBootstrap
import com.dravirio.home.AppInfo
import com.dravirio.home.BubbleTextView
import com.dravirio.home.DeviceProfile
import com.dravirio.home.LayoutIds
import com.dravirio.home.allapps.AppViewHolder
import com.dravirio.home.views.QuickShortcutOverlayView

class ShortcutAdapter(val quickShortcutOverlayView: QuickShortcutOverlayView, shortcuts: LinkedHashMap<Any?, Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = quickShortcutOverlayView.context
        // The inflater is created on first use and then reused.
        val layoutInflater = inflater ?: LayoutInflater.from(context).also { inflater = it }
        val view = layoutInflater.inflate(LayoutIds.all_apps_icon, parent, false)
        val iconView = view as BubbleTextView
        // As an ARGB int, -1 is opaque white.
        iconView.setTextColor(-1)
        val cellSize = DeviceProfile(context).let { Point(it.cellWidth, it.cellHeight) }
        val params = iconView.layoutParams as RecyclerView.LayoutParams
        params.height = cellSize.y
        iconView.layoutParams = params
        val holder = AppViewHolder(iconView)
        holder.itemView.setOnClickListener(ClickHandler(holder, this, 2, context))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A value that is not an AppInfo throws ClassCastException here.
        val app = entries[position].value as AppInfo
        ((holder as AppViewHolder).appView as BubbleTextView).applyAppInfo(app)
    }

    var inflater: LayoutInflater? = null
    val entries = shortcuts.entries.toList()
}
