/*
 * Provides helpers that send the user to choose a default home launcher and check whether this app
 * already is one. openDefault records where the request came from, then opens either the system
 * home settings or a HOME-intent chooser with a guideline toast shown on top. isDefaultLauncher
 * resolves the HOME intent through getDefaultResolveInfo and compares the package name.
 * hideNotification cancels the notification posted by the service and the worker.
 */
package com.veldaren.rocketl.defaultlauncher.newdefault

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.provider.Settings as AndroidSettings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.applock.launcher.R
import com.veldaren.rocketl.FakeLauncherActivity
import com.veldaren.rocketl.settings.SettingsItemPresenter
import com.veldaren.rocketl.util.Utils

import timber.log.Timber

object DefaultUtility {

    /**
     * Matches the id used by DefaultLauncherService and DefaultLauncherWorker.
     */
    private const val NOTIFICATION_ID = 223

    fun hideNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    fun openDefault(activity: Activity, source: String) {
        // The source is saved before any screen opens, so it is stored even if starting the
        // activity throws.
        SettingsItemPresenter.getInstance(activity).setDefaultSource(source)
        // API levels above P open the home settings screen, which matches the RequiresApi(Q) on
        // that helper; older levels take the chooser path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            openHomeSettingsForDefault(activity)
        } else {
            openSystemPromptDefaultChooser(activity)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun openHomeSettingsForDefault(activity: Activity) {
        val defaultLauncherIntent = Intent(AndroidSettings.ACTION_HOME_SETTINGS)
        activity.startActivity(defaultLauncherIntent)
    }

    private fun openSystemPromptDefaultChooser(activity: Activity) {
        //Give FakeLauncherActivity the Launcher intentFilter
        val pm = activity.packageManager
        // The component is enabled before the HOME intent starts, so it is among the home
        // activities when that intent is resolved, and it is disabled after the toast.
        // DONT_KILL_APP keeps the process alive across both changes.
        val cn = ComponentName(activity, FakeLauncherActivity::class.java)
        pm!!.setComponentEnabledSetting(
            cn,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        //Show Default Launcher Chooser system screen
        val selector = Intent(Intent.ACTION_MAIN)
        selector.addCategory(Intent.CATEGORY_HOME)
        selector.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(selector)

        //Show guideline on system UI screen to choose default. This is a overlay window in drawn on top.
        showDefaultOverlayToast(activity)

        //Disable use of FakeLauncherActivity
        pm.setComponentEnabledSetting(
            cn,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Returns true if we are the default launcher.
     */
    fun isDefaultLauncher(context: Context): Boolean {
        // Returns false when the resolve info is null or any exception is thrown.
        try {
            val info = getDefaultResolveInfo(context)
            if (info != null) {
                val component = info.activityInfo.packageName
                Timber.d("Default is package: %s", component)
                // Compares against a fixed package name rather than context.packageName.
                return "com.applock.launcher" == component
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun showDefaultOverlayToast(activity: Activity) {
        val toast: Toast
        val inflater = LayoutInflater.from(activity)
        val view: View =
            inflater.inflate(R.layout.layout_default_launcher_guideline_shield, null)
        // The text is empty because the inflated guideline view replaces the toast's content. The
        // toast is centred horizontally, 10 dp below the top.
        toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
        toast.view = view
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, Utils.convertDpToPixels(10))
        toast.show()
    }

    @Throws(RuntimeException::class)
    fun getDefaultResolveInfo(app: Context): ResolveInfo? {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val pm = app.packageManager
        // MATCH_DEFAULT_ONLY limits matches to activities in the DEFAULT category, and the result
        // is null when nothing matches.
        return pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
    }
}
