/*
 * Holds the icon, title and sponsored-label views of one row so LinearAppAdapter can bind and test
 * them without repeating findViewById.
 */
package com.veldaren.rocketl.allapps

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R

class SearchAppsViewHolder(v : View) : RecyclerView.ViewHolder(v) {
    val iv: ImageView = v.findViewById(R.id.search_app_iv)
    val tv: TextView = v.findViewById(R.id.search_app_tv)
    val adTv: TextView = v.findViewById(R.id.search_app_ad_tv)
}
