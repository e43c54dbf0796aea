/*
 * Shows antivirus scan results as rows with app name, threat name, icon and threat description,
 * and reports Resolve or Ignore clicks to the callback passed into the constructor. A ListAdapter
 * compares submitted lists through DIFF_UTIL, then onBindViewHolder hands each AppInfo to its view
 * holder. The holder takes icons from the launcher's list of installed apps, matched by package
 * name. Each click reads the row's position at click time, calls the callback, then logs a
 * tracking event.
 */
package com.veldaren.rocketl.customcontent.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.applock.launcher.R
import com.bumptech.glide.Glide
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.customcontent.data.models.VirusType
import com.veldaren.rocketl.databinding.NewItemAntivirusResultBinding
import com.veldaren.rocketl.util.Utils
import com.lorlebex.sdk.data.AppInfo

/**
 * Shows scan results as rows; each button calls onResolveClick with the event, the item and the
 * row's current adapter position.
 */
class AntivirusResultAdapter(
    private var onResolveClick: (event: ClickEvent, item: AppInfo, position: Int) -> Unit
) : ListAdapter<AppInfo, RecyclerView.ViewHolder>(DIFF_UTIL) {

    private val _appLockAds = mutableListOf<Any>()

    enum class ClickEvent { IGNORE, RESOLVE }

    inner class AntivirusResultViewHolder(private val binding: NewItemAntivirusResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(appInfo: AppInfo, position: Int) {

            binding.appNameTextView.text = appInfo.appName
            // The threat name is put into the threat_type string and parsed as HTML; "Not Defined"
            // is used when virusName is null.
            binding.threatNameTextView.text = HtmlCompat.fromHtml(
                binding.root.context.getString(
                    R.string.threat_type,
                    appInfo.virusName ?: "Not Defined"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Icons come from the launcher's own installed-app list, not from the scan result, so
            // an app missing from that list gets no icon bitmap.
            val launcherApp = LauncherApp.application as LauncherApp
            val appList = launcherApp.appInfoList
            // Installed launcher entry for the flagged package, used for its icon
            val filteredApp = appList.filter {
                appInfo.packageName == it.componentName.packageName
            }.getOrNull(0)

            // With no matching installed entry the model is null, and Glide then shows the
            // fallback launcher drawable.
            Glide.with(binding.root)
                .load(filteredApp?.iconBitmap)
                .fallback(R.drawable.ic_launcher_foreground)
                .into(binding.virusAppIv)

            // A VirusType whose code equals virusName supplies the description; if none matches,
            // summary[1] is used, so summary then needs at least two entries.
            binding.threatDescriptionTextView.text = HtmlCompat.fromHtml(
                binding.root.context.getString(
                    R.string.why_is_this_bad,
                    VirusType.values().firstOrNull { virusType -> virusType.code == appInfo.virusName }?.description
                        ?: appInfo.summary[1]
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            binding
                .virusResolveBtn
                .setOnClickListener {
                    // The position is read when the button is tapped, not taken from bind, so a
                    // row that has moved since binding reports where it is now; NO_POSITION drops
                    // the click.
                    val currentPosition = adapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    onResolveClick(ClickEvent.RESOLVE, appInfo, currentPosition)
                    // Tracking runs only after the callback, tagged with the flagged package name.
                    Utils.trackEvent(
                        "antivirus_resolve_btn_clicked",
                        eventProperties = mapOf("virus_app" to appInfo.packageName)
                    )
                }
            binding.virusIgnoreBtn
                .setOnClickListener {
                    val currentPosition = adapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    onResolveClick(ClickEvent.IGNORE, appInfo, currentPosition)
                    Utils.trackEvent(
                        "antivirus_ignore_btn_clicked",
                        eventProperties = mapOf("virus_app" to appInfo.packageName)
                    )
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The row is inflated without being attached to the parent; RecyclerView attaches it
        // later.
        return AntivirusResultViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.new_item_antivirus_result,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds AntivirusResultViewHolder, so this cast holds for every
        // row.
        val item = getItem(position)
        (holder as AntivirusResultViewHolder).bind(item, position)
    }

    companion object {


        /**
         * Rows match only when the AppInfo objects are equal; matched rows count as unchanged when
         * their package names agree, so changes to other fields alone do not trigger a rebind.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<AppInfo>() {
            override fun areItemsTheSame(
                oldItem: AppInfo,
                newItem: AppInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: AppInfo,
                newItem: AppInfo
            ): Boolean {
                return oldItem.packageName == newItem.packageName
            }
        }
    }

}
