/*
 * Looks up each usage row's child views once, when the row is created, so that binding only has to
 * set their contents.
 */
package app.usage

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravirio.home.ResourceIds
import java.util.Date

class AppUsageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconView: ImageView = view.findViewById(ResourceIds.appUsageItemIcon)
    val nameView: TextView = view.findViewById(ResourceIds.appUsageItemName)
    val versionView: TextView = view.findViewById(ResourceIds.appUsageItemVersion)
    val launchesView: TextView = view.findViewById(ResourceIds.appUsageItemLaunches)
    val usageView: TextView = view.findViewById(ResourceIds.appUsageItemUsage)
    val lastUsedView: TextView = view.findViewById(ResourceIds.appUsageItemLast)
    val usageProgress: ProgressBar = view.findViewById(ResourceIds.usage_pb)
    /**
     * One Date per row. The adapter resets its time on each bind to the last-used timestamp, so no
     * Date is allocated while scrolling.
     */
    val lastUsedDate: Date = Date()
}
