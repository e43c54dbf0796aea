package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.C0_2
import androidx.recyclerview.widget.Y_2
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

class SearchAppsAdapter(ctx: Context) : Y_2<C0_2>(), Filterable {

    /**
     * Must be assigned before any bind. Only getItemCount checks initialisation.
     */
    lateinit var searchApps: ArrayList<AppInfo>
    private val contextRef = WeakReference(ctx)
    private val inflater = LayoutInflater.from(ctx)
    //filter
    private val filter = SuggestionFilter(this, 2)
    var pendingItems: Any = ArrayList<Any>()

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        // Reports 0 until searchApps is assigned, so the list shows empty rather than throwing
        // UninitializedPropertyAccessException.
        return if (!::searchApps.isInitialized) 0 else searchApps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C0_2 {
        val view = inflater.inflate(LayoutIds.search_apps_icon, parent, false)
        return SearchAppViewHolder(view).apply {
            this.iv = itemView.findViewById(ResourceIds.search_app_iv)
            this.tv = itemView.findViewById(ResourceIds.search_app_tv)
            this.adTv = itemView.findViewById(ResourceIds.search_app_ad_tv)

            this.itemView.setOnClickListener(ViewClickDispatcher(8, this, this@SearchAppsAdapter))
        }
    }

    override fun onBindViewHolder(viewHolder: C0_2, position: Int) {
        // The cast holds because onCreateViewHolder always returns a SearchAppViewHolder.
        val holder = viewHolder as SearchAppViewHolder
        var app: AppInfo = searchApps[position]
        val iv = holder.iv
        val isOnline = app.u
        // Online apps load app.r through Glide with a centre crop and 16-pixel rounded corners.
        // Other apps show the bitmap app.q.
        if (isOnline) {
            // If the context has been collected, no image load is started for this bind.
            contextRef.get()?.let {
                Glide.with(it).load(app.r)
                    .apply(
                        RequestOptions().transforms(
                            CenterCrop(),
                            RoundedCorners(16)
                        )
                    )
                    .into(iv)
            }
        } else {
            iv.setImageBitmap(app.q)
        }

        val tv = holder.tv
        tv.text = app.m

        val adTv = holder.adTv
        // Both branches set visibility, so a recycled holder never keeps the previous item's ad
        // label. The label shows only for online apps.
        if (!isOnline) {
            adTv.visibility = View.GONE
        } else {
            adTv.visibility = View.VISIBLE
        }
    }
}
