/*
 * Binds one row of the hide-apps list: it sets the App and the HideAppsClickListener on the data
 * binding, loads the icon of the first installed AppInfo that shares the app's package, and shows
 * a crossed-out or plain eye depending on whether the app is hidden. The listener is only handed
 * to the binding as hideAppClickListener, and this class sets no click listener of its own.
 */
package com.veldaren.rocketl.customcontent.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.bumptech.glide.Glide
import com.veldaren.rocketl.AppInfo
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.ui.clicklisteners.HideAppsClickListener
import com.veldaren.rocketl.databinding.ItemHideAppViewBinding

class HideAppsViewHolder(val binding: ItemHideAppViewBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): HideAppsViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ItemHideAppViewBinding>(layoutInflater, R.layout.item_hide_app_view, parent, false)
            return HideAppsViewHolder(binding)
        }
    }

    fun bind(app: App, appInfoList: List<AppInfo>, hideAppsClickListener: HideAppsClickListener) {

        binding.app = app
        binding.apply {
            appName.text = app.name
            hideAppClickListener = hideAppsClickListener
            val filteredApps = appInfoList.filter { app.packageName == it.componentName.packageName}.toList()
            // The first match by package wins; with none, Glide is given a null model.
            val appInfo = filteredApps.getOrNull(0)
            Glide.with(root).load(appInfo?.iconBitmap).into(binding.appIcon)
            // Hidden apps get ic_visibility_off_green and others get ic_visibility; the drawable
            // is set again on each bind, so a recycled row does not keep the previous app's state.
            val icon = if (app.isHidden) binding.root.resources.getDrawable(R.drawable.ic_visibility_off_green, null) else binding.root.resources.getDrawable(R.drawable.ic_visibility, null)
            appLockBtn.setImageDrawable(icon)
        }
        // Applies the binding variables at once, so they take effect before the row is drawn.
        binding.executePendingBindings()
    }
}
