/*
 * Shows a section title row in a list, built by from and filled in by bind.
 */
package com.veldaren.rocketl.customcontent.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.veldaren.rocketl.customcontent.data.models.AppHeader
import com.veldaren.rocketl.databinding.ItemAppsHeaderBinding

class AppsHeaderViewHolder(private val binding: ItemAppsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Only copies the header's title into the text view, and nothing else in the row changes
     * between binds.
     */
    fun bind(appHeader: AppHeader) {
        binding.appsHeaderTitle.text = appHeader.title
    }


    companion object {
        /**
         * Inflates against the parent so the view gets the right layout params, but leaves
         * attaching it to RecyclerView because attachToRoot is false.
         */
        fun from(parent: ViewGroup): AppsHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ItemAppsHeaderBinding>(
                layoutInflater,
                R.layout.item_apps_header,
                parent,
                false
            )
            return AppsHeaderViewHolder(binding)
        }
    }
}
