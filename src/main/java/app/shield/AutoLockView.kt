/*
 * Shows an overlay offering to lock an app automatically and records a yes in the app repository.
 * All binding happens in onAttachedToWindow. An invalid context is sent to the overlay permission
 * check instead. Otherwise the text, the icon and both buttons are set up, and a coroutine makes
 * sure the app has a database row. Coroutines start on the main dispatcher under this view's
 * SupervisorJob, and repository lookups and inserts switch to IO.
 */
package app.shield

import android.content.Context
import android.graphics.Bitmap
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.shield.apps.AppRepository
import com.dravirio.home.AppInfo
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.util.AnalyticsUtils as EventLogger
import com.dravirio.home.windowalert.AlertItem
import com.dravirio.home.windowalert.AlertListener
import com.dravirio.home.windowalert.OverlayManager
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import app.util2.ActivityHelper
import overlay.OverlayPermissionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class AutoLockView(context: Context, val app: App) : FrameLayout(context), AlertListener, CoroutineScope {
    val view: View = LayoutInflater.from(getContext()).inflate(R.layout.window_alert_auto_lock, this, true)
    /**
     * Fetched once from the application context, so the yes handler and the attach coroutine share
     * this repository.
     */
    val appsRepository = AppRepository.getInstance(context.applicationContext as Application)

    /**
     * Computed on every read: it scans the launcher's activity list for the first AppInfo whose
     * component package equals app.packageName, or gives null if none matches, so the null check
     * and the setImageBitmap call below each scan again.
     */
    val lockingAppIcon: Bitmap?
        get() {
            // An app list not loaded yet gives no icon.
            val launcherApp = LauncherApp.instance as LauncherApp
            // Icon of the installed app whose package matches the one being locked
            val appInfo = launcherApp.activityList.filterIsInstance<AppInfo>()
                    .firstOrNull { info -> info.componentName.packageName == app.packageName }
            return appInfo?.icon
        }
    override fun applyGravity(item: AlertItem, gravity: Int) {}

    override fun dismiss(item: AlertItem) {
        // Logs a passive impression each time this item is reported dismissed.
        EventLogger.trackEvent(Event("auto_lock_view_closed", EventType.Impression, EventLevel.Info, EventStatus.Passive, null), false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val context = this.context
        // With an invalid context nothing is bound and no shown event is logged.
        if (!ActivityHelper.isValid(context)) {
            val overlayManager = OverlayManager.getInstance()
            overlayManager.checkOverlayPermission(OverlayPermissionRequest(overlayManager))
            return
        }
        EventLogger.trackEvent(Event("auto_lock_view_shown", EventType.Impression, EventLevel.Info, EventStatus.Passive, null), false)
        val noButton = view.findViewById<ImageButton>(R.id.autolock_no_btn)
        val yesButton = view.findViewById<Button>(R.id.autolock_yes_btn)
        val description = view.findViewById<TextView>(R.id.autolock_description)
        val appIcon = view.findViewById<ImageView>(R.id.autolock_app_icon)

        description.text = context.getString(R.string.auto_lock_description, app.name)

        val header = view.findViewById<ImageView>(R.id.ic_launcher)
        val headerParams = header.layoutParams as RelativeLayout.LayoutParams
        // The header moves to the start when the app icon sits beside it, and is centred when
        // there is no icon.
        if (lockingAppIcon != null) {
            appIcon.setImageBitmap(lockingAppIcon)
            headerParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        } else {
            headerParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        noButton.setOnClickListener { button ->
            val item = button.getTag(R.id.overlay_item) as AlertItem?
            if (item != null) {
                // An untagged button does nothing when tapped.
                OverlayManager.getInstance().dismiss(item)
            }
        }

        yesButton.setOnClickListener { button ->
            launch {
                appsRepository.refreshApps()
                app.isLocked = true
                appsRepository.updateApp(app)
            }
            val item = button.getTag(R.id.overlay_item) as AlertItem?
            if (item != null) {
                OverlayManager.getInstance().dismiss(item)
            }
        }
        // The app is inserted only when the IO lookup by package name returns null.
        launch {
            appsRepository.refreshApps()
            val appInfo = withContext(Dispatchers.IO, { appsRepository.getApp(app.packageName) })
            if (appInfo == null) {
                withContext(Dispatchers.IO, { appsRepository.insertAppSuspend(app) })
            }
            Timber.a("recently installed app found in DB: $app")
        }
    }

    /**
     * A SupervisorJob keeps one failed launch from cancelling the others on this view.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope
}
