/*
 * Binds each scan result to a row that shows the app name, the threat name, the app icon, a
 * description of why the threat is bad, and resolve and ignore buttons. The icon comes from the
 * launcher's activity list, matched by package name, and Glide loads it with a fallback drawable.
 * The description is the ThreatType entry whose code equals the result's virusName, or the second
 * summary entry when none matches.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemAntivirusResultBinding
import app.security.AppInfoLite
import app.security.ThreatType
import app.walkthrough.adapter.DiffItemCallback
import com.dravirio.home.AppInfo
import com.dravirio.home.DrawableResources
import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.StringResourceIds
import com.bumptech.glide.Glide

class AntivirusResultAdapter: ListAdapter<AppInfoLite, AntivirusResultViewHolder>(DIFF_CALLBACK) {

    var scope: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AntivirusResultViewHolder {
        val binding = DataBindingUtil.inflate<ItemAntivirusResultBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.new_item_antivirus_result, parent, false
        )
        return AntivirusResultViewHolder(this,binding)
    }

    override fun onBindViewHolder(holder: AntivirusResultViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            appNameTextView.text = item.appName
            // A null virusName shows the literal "Not Defined". The resource string is parsed as
            // HTML in legacy mode, so any markup in it formats the threat name.
            threatNameTextView.text = HtmlCompat.fromHtml(root.context.getString(StringResourceIds.threat_type, item.virusName?:"Not Defined"), HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Uses the first launcher activity whose package equals the result's package. If
            // nothing matches, getOrNull gives null.
            var appInfo =
                LauncherApp.instance.activityList.filter { it?.componentName?.packageName==item.packageName }
            var appInfoWithIcon =
                appInfo.getOrNull(0)

            // prefer the known threat description, fall back to the scan summary
            val internedThreatType = ThreatType.values().firstOrNull { it.code==item.virusName }
            // Used when no ThreatType code equals virusName, which includes a null virusName.
            val description = internedThreatType?.description ?: item.summary!![1]

            // A null model makes Glide show the fallback drawable. That happens when no activity
            // matched or the match is not an AppInfo.
            val originatingService = Glide.with(root)
                .load((appInfoWithIcon as? AppInfo)?.icon)
                .fallback(DrawableResources.ic_launcher_foreground)
            originatingService
                .into(virusAppIv)

            threatDescriptionTextView.text = HtmlCompat.fromHtml(root.context.getString(StringResourceIds.why_is_this_bad, description), HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Both buttons use the same listener type with the item and its bound position. The
            // last argument, 0 for resolve and 1 for ignore, tells the two apart.
            virusResolveBtn.setOnClickListener(AntivirusItemClickListener(holder.adapter, item, position,0))
            virusIgnoreBtn.setOnClickListener(AntivirusItemClickListener(holder.adapter, item, position,1))

        }

    }


    companion object {
        private val DIFF_CALLBACK = DiffItemCallback<AppInfoLite>(1)
    }
}
