/*
 * Holds one app's display name, version, icon, usage stats and launch count.
 */
package app.usage

import android.app.usage.UsageStats
import android.graphics.drawable.Drawable

class AppUsageEntry(
    val appName: String,
    val versionName: String?,
    val icon: Drawable?,
    val usageStats: UsageStats?,
    val launchCount: Int?)
