package app.adapter

import android.view.View
import app.security.AppInfoLite

/** Buttons of an antivirus result row: [kind] 0 resolves (uninstalls) the app, 1 ignores it. */
class AntivirusItemClickListener(
    val adapter: AntivirusResultAdapter,
    val item: AppInfoLite,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 0) {
            adapter.scope?.invoke(item.packageName)
        } else {
            // The stored threat stays; the package is remembered as ignored, so later results skip it.
            adapter.submitList(adapter.currentList.filter { it.packageName != item.packageName })
            val prefs = ads.interstitial.ShieldPreferences.getInstance(v!!.context).sharedPreferences
            prefs.edit().putStringSet("ignored_threats", prefs.getStringSet("ignored_threats", emptySet())!! + item.packageName).apply()
        }
    }
}
