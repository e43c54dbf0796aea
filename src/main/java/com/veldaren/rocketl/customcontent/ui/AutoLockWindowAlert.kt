/*
 * Shows a floating overlay that offers to lock a given app and records the user's choice in the
 * app repository. The layout is inflated in init. On attach, the view fills in the app name and
 * icon, wires the yes and no buttons and makes sure the app is in the repository. Yes marks the
 * app locked and saves it, and no only closes. Both close through removeOverlay, and repository
 * work runs as coroutines on the main dispatcher under mJob.
 */
package com.veldaren.rocketl.customcontent.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.applock.launcher.R
import com.myhomescreen.tracking.Event
import com.myhomescreen.tracking.EventActivityLevel
import com.myhomescreen.tracking.EventImportance
import com.myhomescreen.tracking.EventType
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.customcontent.data.models.App
import com.veldaren.rocketl.customcontent.data.repository.AppsRepository
import com.veldaren.rocketl.util.Utils
import com.veldaren.rocketl.windowalert.WindowAlert
import com.veldaren.rocketl.windowalert.WindowAlertManager
import com.veldaren.rocketl.windowalert.WindowAlertService

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class AutoLockWindowAlert(context: Context, val app: App) : FrameLayout(context),
    WindowAlertService.OnWindowAlertDragListener, CoroutineScope  {

    /**
     * Parent job of every coroutine launched here; coroutineContext combines it with the main
     * dispatcher.
     */
    private var mJob : Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob

    val view: View
    val appsRepository : AppsRepository

    init {

        appsRepository = AppsRepository.getInstance(context.applicationContext as Application)

        // With attachToRoot true, inflate returns this FrameLayout itself, so view and this are
        // the same view.
        view = LayoutInflater.from(context)
            .inflate(R.layout.window_alert_auto_lock, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        Utils.trackEvent(Event(
            "auto_lock_view_shown",
            EventType.Impression,
            EventImportance.Info,
            EventActivityLevel.Passive,
            null
        ))

        val noButton = this.view.findViewById<ImageButton>(R.id.autolock_no_btn)
        val yesButton = this.view.findViewById<Button>(R.id.autolock_yes_btn)
        val descriptionText = this.view.findViewById<TextView>(R.id.autolock_description)
        val appIcon = this.view.findViewById<ImageView>(R.id.autolock_app_icon)

        descriptionText.text = context.getString(R.string.auto_lock_description, app.name)

        val layoutParams = this.view.findViewById<ImageView>(R.id.ic_launcher)
            .layoutParams as RelativeLayout.LayoutParams
        // lockingAppIcon scans the app list on each read. With an icon, the icon is shown and
        // ic_launcher is aligned to the parent start; without one, ic_launcher is centered
        // horizontally.
        if(lockingAppIcon != null) {
            appIcon.setImageBitmap(lockingAppIcon)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }

        noButton.setOnClickListener {
            Utils.trackEvent(Event(
                "auto_lock_no_clicked",
                EventType.Click,
                EventImportance.Info,
                EventActivityLevel.Active,
                null
            ))
            removeOverlay()
        }
        yesButton.setOnClickListener {
            Utils.trackEvent(Event(
                "auto_lock_yes_clicked",
                EventType.Click,
                EventImportance.Info,
                EventActivityLevel.Active,
                null
            ))
            lockApp()
        }

        // After refreshApps, an app not found by package name is inserted, so the repository knows
        // the app even if the user never taps yes.
        launch {
            appsRepository.refreshApps()
            val appFromList = appsRepository.getAppByPackageName(app.packageName)
            if(appFromList == null){
                appsRepository.insert(app)
            }
            Timber.d("recently installed app found in DB: $app")
        }

    }

    override fun onAlertDismissed(alert: WindowAlert?) {
        Utils.trackEvent(Event(
            "auto_lock_view_closed",
            EventType.Impression,
            EventImportance.Info,
            EventActivityLevel.Passive,
            null
        ))
    }

    override fun onAlertSticked(alert: WindowAlert?, x: Int) {
        // do nothing
    }

    /**
     * Starts the save and closes the overlay at once; the coroutine is not awaited, so
     * removeOverlay can run before update finishes.
     */
    fun lockApp(){
        launch {
            appsRepository.refreshApps()
            app.locked = true
            appsRepository.update(app)
        }
        removeOverlay()
    }

    /**
     * Returns the icon of the first appInfoList entry whose package matches app.packageName, or
     * null when none matches.
     */
    val lockingAppIcon : Bitmap?
        get() {
            val iterator = (LauncherApp.application as LauncherApp).appInfoList.iterator()
            while(iterator.hasNext()) {
                val info = iterator.next()
                if(info.componentName.packageName == app.packageName) return info.iconBitmap
            }
            return null
        }

    /**
     * Removes only the alert registered under the key "auto_lock_overlay"; removal runs in the
     * manager's onReady callback, and errors are only logged.
     */
    fun removeOverlay() {
        val instance = WindowAlertManager.getInstance()
        instance.beginTransaction(object : WindowAlertManager.WindowAlertTransaction {
            override fun onReady() {
                instance.removeAlert("auto_lock_overlay")
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
            }
        })
    }
}
