/*
 * Runs one startup job chosen by id. Id 0 moves job 1 onto a background thread, id 1 writes the
 * install profile through ProfileInstaller, and id 2 obtains the ComponentHolder instance. Any
 * other id copies the recorded app locales into the framework LocaleManager. That locale path acts
 * only on API 33 and later, and only while the metadata holder service component is not yet
 * enabled. Enabling the component at the end keeps later launches from repeating it.
 */
package app.locale

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList

import android.app.Application
import android.app.LocaleManager
import androidx.core.os.LocaleListCompat
import androidx.profileinstaller.ProfileInstaller
import java.lang.ref.WeakReference

import com.dravirio.home.shield.ui.ShieldMainView

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import app.search.ComponentHolder
import executors.ModeExecutor

internal class StartupTask(private val context: Context, private val id: Int) :
    Runnable {
    companion object {
        // Set once the app locales have been handed to the framework.
        @JvmStatic var frameworkSyncChecked = false
    }

    override fun run() {
        when (id) {
            // With core size 0, maximum 1 and an unbounded queue, the pool starts a single thread
            // to run job 1 off the caller's thread; the zero keep-alive lets it end once idle.
            0 -> (ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())).execute(
                StartupTask(context,1)
            )
            1 ->  {
                val modeExecutor = ModeExecutor(0)
                ProfileInstaller.writeProfile(context)

            }
            2 -> {
                var initialStep = ShieldMainView.INITIAL_STEP;
                ComponentHolder.getInstance(context.applicationContext as Application)
            }
            else -> {
                val sdk = Build.VERSION.SDK_INT
                // LocaleManager and per-app locales exist in the framework only from API 33, so
                // older devices only get the flag set.
                if (sdk >= 33) {
                    val componentName = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    val pkgMgr = context.getPackageManager()
                    // The component's enabled state acts as a persisted marker, so once it is
                    // enabled below, this whole block is skipped on later runs.
                    if (pkgMgr.getComponentEnabledSetting(componentName)
                        != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    ) {
                        // Read the app locales through the LocaleManager of the first
                        // delegate that still holds a context.
                        val appLocales: LocaleListCompat
                        if (sdk >= 33) {
                            var localeManager: Any? = null
                            // The array holds one weak reference to this task's context, so the
                            // loop makes at most one lookup and skips it if the reference is
                            // cleared.
                            for (delegateRef in arrayOf(WeakReference(context))) {
                                val delegate = delegateRef.get() ?: continue
                                val delegateContext: Context = delegate
                                localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE)
                                break
                            }
                            // A missing LocaleManager yields an empty list, which sends control
                            // into the restore step below.
                            appLocales = if (localeManager != null) {
                                val localeList: LocaleList = (localeManager as LocaleManager).applicationLocales
                                LocaleListCompat.wrap(localeList)
                            } else {
                                LocaleListCompat.getEmptyLocaleList()
                            }
                        } else {
                            appLocales = LocaleListCompat.getEmptyLocaleList()
                        }
                        if (appLocales.isEmpty) {
                            // No app locales yet: hand the locales read for this context
                            // to the LocaleManager.
                            val systemLocales = try { context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file").bufferedReader().use { Regex("application_locales=\"([^\"]*)\"").find(it.readText())?.groupValues?.get(1) } } catch (e: Exception) { null } ?: ""
                            val localeManager =
                                context.getSystemService(Context.LOCALE_SERVICE)
                            if (localeManager != null) {
                                (localeManager as LocaleManager).applicationLocales =
                                    LocaleList.forLanguageTags(systemLocales)
                            }
                        }
                        // Runs whether or not locales were restored, so the restore is tried at
                        // most once while the component stays enabled; DONT_KILL_APP keeps the
                        // process running through the change.
                        pkgMgr.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // Set even below API 33 or when the component was already enabled, so it records
                // that the check ran, not that locales changed.
                frameworkSyncChecked = true
            }
        }
    }
}
