/*
 * Supplies the rows of a search suggestion list. setItems stores the given suggestions minus ad
 * impressions, and getView binds each row by its runtime type into a two-line layout with a title,
 * subtitle and icon. The public items list is also cleared and handed back as results by the
 * SuggestionFilter built in mode 0, so both work on one list. The context is held weakly: once it
 * is gone, inflation falls back to the parent's context and icons are skipped. A companion helper
 * deletes .sgg cache files older than a day.
 */
package app.search

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.dravirio.home.AppInfo
import com.dravirio.home.DrawableResources
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.SearchUtils
import com.dravirio.home.localsearch.model.HistorySuggestionItem
import androidx.core.content.ContextCompat
import app.ads.AdImpression
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import suggestion.SuggestionItem
import timber.log.Timber
import app.search.model.UrlItem

/**
 * Adapter for search suggestions.
 */
class SearchSuggestionAdapter(context: Context) : BaseAdapter(), Filterable {

    /**
     * A weak reference means the adapter does not keep the context alive; each use below checks
     * for null.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * Shared with SuggestionFilter mode 0, which clears this list on an empty query and returns it
     * as the filter results.
     */
    val items: ArrayList<Any?> = ArrayList<Any?>()
    /**
     * Mode 0 makes the filter treat this adapter as a SearchSuggestionAdapter.
     */
    private val filter: Filter = SuggestionFilter(this, 0)

    init {
        HistoryStore.getInstance(context)
    }

    /**
     * The theme is captured once at construction and reused for every drawable lookup in getView.
     */
    private val theme: Resources.Theme = context.getTheme()

    init {
        val appContext: Context = context.applicationContext
        if (appContext is Application) {
            val prefs = ComponentHolder.getInstance(appContext)
            (prefs.payload as SharedPreferences).getBoolean("GoogleSearchSuggestions", true)
        }

        val activityContext: Context? = contextRef.get()
        if (activityContext != null) {
            // The job is queued on the shared executor only while the context is still reachable.
            SearchUtils.executor.execute(SwitchRunnable(2, this, activityContext))
        }
    }

    /**
     * For example, [term, ad, url] leaves items as [term, url] with a count of 2. Observers are
     * notified after the list is replaced.
     */
    fun setItems(newItems: List<Any?>) {
        items.clear()
        val weatherItems = ArrayList<Any?>()
        for (item in newItems) {
            // Each element is cast to SuggestionItem, so a null or any other type throws.
            if ((item as SuggestionItem) is AdImpression) continue
            weatherItems.add(item)
        }
        items.addAll(weatherItems)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return items.get(position)
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    /**
     * An out-of-range position gives a null item, and the row is returned unbound. Otherwise, a
     * recycled row reuses the holder in its tag, and a row without one gets a new holder that is
     * stored for the next reuse.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items.getOrNull(position) as SuggestionItem?
        if (item == null) {
            return convertView ?: LayoutInflater.from(parent.getContext()).inflate(LayoutIds.two_line_autocomplete, parent, false)
        }

        val ref = contextRef
        val itemView: View
        val holder: ItemViewHolder
        if (convertView == null) {
            val ctx: Context? = ref.get()
            itemView = LayoutInflater.from(ctx ?: parent.getContext()).inflate(LayoutIds.two_line_autocomplete, parent, false)
            holder = ItemViewHolder()
            holder.title = itemView.findViewById(ResourceIds.title)
            holder.subtitle = itemView.findViewById(ResourceIds.url)
            holder.icon = itemView.findViewById(ResourceIds.suggestionIcon)
            itemView.tag = holder
        } else {
            itemView = convertView
            val tag: Any? = itemView.tag
            holder = if (tag is ItemViewHolder) {
                tag
            } else {
                val builtHolder = ItemViewHolder()
                builtHolder.title = itemView.findViewById(ResourceIds.title)
                builtHolder.subtitle = itemView.findViewById(ResourceIds.url)
                builtHolder.icon = itemView.findViewById(ResourceIds.suggestionIcon)
                itemView.tag = builtHolder
                builtHolder
            }
        }

        val theme: Resources.Theme = theme

        // Each branch fills in the title, subtitle and icon. An AdImpression or any unlisted type
        // leaves the row exactly as it was inflated or recycled.
        when (item) {
            is SearchTerm -> {
                holder.title?.text = item.name
                holder.subtitle?.setText(item.group)

                // The icon stays ic_bookmark_border while ic_search and ic_history are both
                // nonzero. If either of them is zero, iconRes takes that zero value.
                var iconRes: Int = DrawableResources.ic_bookmark_border
                if (iconRes != 0) {
                    var fallbackRes: Int = DrawableResources.ic_search
                    if (fallbackRes != 0) {
                        fallbackRes = DrawableResources.ic_history
                        if (fallbackRes == 0) {
                            iconRes = fallbackRes
                        }
                    } else {
                        iconRes = fallbackRes
                    }
                }
                val ctx: Context? = ref.get()
                if (ctx != null) {
                    // When the context is gone, the icon is not set, and the row keeps whatever
                    // icon the recycled view had.
                    holder.icon?.setImageDrawable(ctx.getResources().getDrawable(iconRes, theme))
                }
                holder.subtitle?.setVisibility(View.VISIBLE)
            }
            is UrlItem -> {
                holder.title?.text = item.title
                holder.subtitle?.setText(item.url)

                val iconRes: Int = DrawableResources.ic_search
                val ctx: Context? = ref.get()
                if (ctx != null) {
                    holder.icon?.setImageDrawable(ctx.getResources().getDrawable(iconRes, theme))
                }
                holder.subtitle?.setVisibility(View.VISIBLE)
            }
            is AppInfo -> {
                holder.title?.text = item.title
                try {
                    // An installed app is labelled "Installed". Otherwise the row offers a search
                    // for the label.
                    if (item.isInstalled) {
                        holder.subtitle?.text = "Installed"
                    } else {
                        holder.subtitle?.text = "Search for \"${item.title}\""
                    }
                    val ctx: Context? = ref.get()
                    val searchDrawable: Drawable? = if (ctx != null) ContextCompat.getDrawable(ctx, DrawableResources.ic_search) else null
                    holder.icon?.setImageDrawable(searchDrawable)
                } catch (e: PackageManager.NameNotFoundException) {
                    // A NameNotFoundException is logged, and the row keeps the title already set.
                    Timber.h(e, "SearchAdapter.bindAppInfo: package not found")
                }
            }
            is AdImpression -> Unit
            is HistorySuggestionItem -> {
                holder.title?.text = item.historyKeyword
                holder.subtitle?.setText(item.historyUrl)

                val iconRes: Int = DrawableResources.ic_history
                val ctx: Context? = ref.get()
                if (ctx != null) {
                    holder.icon?.setImageDrawable(ctx.getResources().getDrawable(iconRes, theme))
                }
                holder.subtitle?.setVisibility(View.VISIBLE)
            }
        }

        return itemView
    }

    override fun getFilter(): Filter {
        return filter
    }

    companion object {
        /** Deletes ".sgg" files in the cache directory that are older than one day. */
        @JvmStatic
        fun deleteStaleCache(context: Context) {
            // File.list returns null when the path is not a readable directory, and the method
            // then does nothing.
            val cacheDir = File(context.getCacheDir().toString())
            val files = cacheDir.list(SggFileFilter()) ?: return
            val now: Long = System.currentTimeMillis()
            for (filename in files) {
                val file = File(cacheDir, filename)
                // 86400000 ms is 24 hours. A file last modified 25 hours ago passes the test and
                // is deleted, while one from 23 hours ago stays. A failed delete is ignored.
                if (now - 86400000L > file.lastModified()) {
                    file.delete()
                }
            }
        }
    }
}
