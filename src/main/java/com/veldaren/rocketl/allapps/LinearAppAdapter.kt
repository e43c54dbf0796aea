/*
 * Shows AppInfo entries as rows with an icon, a title and a sponsored label, and launches the app
 * behind a tapped row. Each holder gets one click listener that looks up its item by adapter
 * position, stores it in the row's tag and passes the row to startAppShortcutOrInfoActivity, which
 * reads the tag back. A null list yields zero items.
 */
package com.veldaren.rocketl.allapps

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.veldaren.rocketl.AppInfo
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.util.LauncherUtils
import com.veldaren.rocketl.util.Utils

class LinearAppAdapter(private val context: Context,
                       private val searchApps: List<AppInfo>?
) : RecyclerView.Adapter<SearchAppsViewHolder>() {
    private val mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = LayoutInflater.from(context.applicationContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAppsViewHolder {
        val v: View = mLayoutInflater.inflate(R.layout.search_apps_icon, parent, false)
        val viewHolder = SearchAppsViewHolder(v)
        v.apply {
            // When this experiment flag is on, the title text is set to black. Otherwise the
            // layout's own color stays.
            if (LauncherAppState.getInstance().getExperimentManager().isAllAppsIconTextDark) {
                viewHolder.tv.setTextColor(Color.BLACK)
            }
            viewHolder.itemView.setOnClickListener { view: View ->
                val info = searchApps!![viewHolder.adapterPosition]
                // The sponsored label's visibility, set in onBindViewHolder, is what marks the row
                // as sponsored here, so only sponsored taps log this event.
                if (viewHolder.adTv.visibility == View.VISIBLE) {
                    val map = HashMap<String, String>()
                    map["suggested_app"] = info.title.toString()
                    Utils.trackEvent("app_sponsored_tapped", "all_apps_search_app_list_open_source", map, false)
                }
                // The tag is the only way the item reaches startAppShortcutOrInfoActivity, which
                // casts it back to AppInfo, so it has to be set before that call.
                tag = info
                startAppShortcutOrInfoActivity(view)

            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: SearchAppsViewHolder, position: Int) {
        val info = searchApps!![position]
        holder.apply {
            if (info.sponsored) {
                Glide.with(LauncherApp.application)
                    .load(info.iconUrl)
                    .apply(RequestOptions()
                        .transforms(CenterCrop(), RoundedCorners(16)))
                    .into(iv)
            } else {
                // Clearing cancels any Glide load still pending from a sponsored item this
                // recycled row showed earlier, so that load cannot overwrite the local bitmap.
                Glide.with(LauncherApp.application).clear(iv)
                iv.setImageBitmap(info.iconBitmap)
            }
            tv.text = info.title
            adTv.visibility = if (info.sponsored) View.VISIBLE
            else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return searchApps?.size ?: 0
    }

    private fun startAppShortcutOrInfoActivity(v: View) {
        val tag = v.tag
        val info = tag as AppInfo
        val intent = info.intent
                ?: throw IllegalArgumentException("Input must have a valid intent")
        val packageName = LauncherUtils.getPackageName(info)
        if (LauncherUtils.isPackageABrowser(packageName)) {
            val map = HashMap<String, String>()
            map["browser"] = LauncherUtils.getBrowserName(packageName)
            Utils.trackEvent("browser_opened", LauncherUtils.getClickSource(info), map, true)
        }
        // Separately from the browser check, an intent to this launcher's own package with the
        // BROWSER action logs its own event.
        if ("com.applock.launcher" == packageName
                && "com.applock.launcher.action.BROWSER" == intent.action) {
            Utils.trackEvent("generic_browser_opened", "globe_homepage")
        }
        try {
            // NEW_TASK is needed because the launch uses the application context rather than an
            // Activity; a failed launch is only printed, so the tap does nothing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.applicationContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
