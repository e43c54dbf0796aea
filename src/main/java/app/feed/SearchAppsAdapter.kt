/*
 * RecyclerView adapter listing AppInfo search results, each row showing an icon, a title and an ad
 * label. Rows are bound from searchApps, which must be assigned before binding; until then the
 * count is zero. Filtering goes through a SuggestionFilter built with this adapter. Apps that are
 * not installed get a network icon and a visible ad label, while installed ones get a local bitmap
 * and a hidden label.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.ViewClickDispatcher
import app.search.SuggestionFilter
import com.dravirio.home.AppInfo
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.lang.ref.WeakReference

class SearchAppsAdapter(ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Assigned from outside the class; getItemCount guards the uninitialised case so an empty
     * adapter draws nothing.
     */
    lateinit var searchApps: ArrayList<AppInfo>
    /**
     * Held weakly so the adapter does not keep the context alive; once it is cleared, online rows
     * skip icon loading.
     */
    val contextRef = WeakReference(ctx)
    private val inflater = LayoutInflater.from(ctx)
    //filter
    private val filter = SuggestionFilter(this, 2)
    var pendingItems: Any = ArrayList<Any>()

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return if (!::searchApps.isInitialized) 0 else searchApps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.search_apps_icon, parent, false)
        return SearchAppViewHolder(view).apply {
            this.iv = itemView.findViewById(ResourceIds.search_app_iv)
            this.tv = itemView.findViewById(ResourceIds.search_app_tv)
            this.adTv = itemView.findViewById(ResourceIds.search_app_ad_tv)

            // Each row's click goes to ViewClickDispatcher with code 8, the holder and this
            // adapter.
            this.itemView.setOnClickListener(ViewClickDispatcher(8, this, this@SearchAppsAdapter))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SearchAppViewHolder
        var app: AppInfo = searchApps[position]
        val iv = holder.iv
        val isOnline = !app.isInstalled
        // Online apps load their icon URL through Glide with a centre crop and 16-pixel rounded
        // corners. Installed apps show their icon bitmap.
        if (isOnline) {
            contextRef.get()?.let {
                Glide.with(it).load(app.iconUrl)
                    .apply(
                        RequestOptions().transforms(
                            CenterCrop(),
                            RoundedCorners(16)
                        )
                    )
                    .into(iv)
            }
        } else {
            // Clearing first cancels any pending Glide load into this recycled view, so a late
            // network icon cannot overwrite the bitmap.
            Glide.with(iv).clear(iv)
            iv.setImageBitmap(app.icon)
        }

        val tv = holder.tv
        tv.text = app.title

        val adTv = holder.adTv
        if (!isOnline) {
            adTv.visibility = View.GONE
        } else {
            adTv.visibility = View.VISIBLE
        }
    }
}
