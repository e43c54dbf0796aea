package app.locale

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList

import androidx.appcompat.app.C_2
import androidx.appcompat.app.l_2
import androidx.appcompat.app.m_2
import androidx.appcompat.app.p_2

import com.dravirio.home.shield.ui.ShieldMainView

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import J.g_2
import app.search.ComponentHolder
import executors.ModeExecutor

internal class StartupTask(private val context: Context, private val id: Int) :
    Runnable {
    override fun run() {
        when (id) {
            // With zero core threads, one maximum and an unbounded queue, queued tasks run one at
            // a time on a single thread. That thread ends as soon as the queue is empty.
            0 -> (ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())).execute(
                StartupTask(context,1)
            )
            1 ->  {
                val modeExecutor = ModeExecutor(0)
                InterstitialCallback.start(context, modeExecutor, InterstitialCallback.DEFAULT, false)

            }
            2 -> {
                var initialStep = ShieldMainView.INITIAL_STEP;
                ComponentHolder(context)
            }
            else -> {
                // Below API 33 no locales are copied, but the flag at the end is still set.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 33) {
                    val componentName = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    val pkgMgr = context.getPackageManager()
                    // An enabled component marks that the copy already happened, so this block
                    // runs once until that state is reset.
                    if (pkgMgr.getComponentEnabledSetting(componentName)
                        != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    ) {
                        // Read the app locales through the LocaleManager of the first
                        // delegate that still holds a context.
                        val appLocales: S.k
                        if (sdk >= 33) {
                            var localeManager: Any? = null
                            for (delegateRef in p_2.g) {
                                // Cleared references and delegates with no context are skipped.
                                // The first usable one supplies the LocaleManager.
                                val delegate = delegateRef.get() ?: continue
                                val delegateContext = (delegate as C_2).k_2 ?: continue
                                localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE)
                                break
                            }
                            appLocales = if (localeManager != null) {
                                val localeList: LocaleList = m_2.a(localeManager)
                                S.k(S.l_2(localeList))
                            } else {
                                S.k.b
                            }
                        } else {
                            appLocales = p_2.c ?: S.k.b
                        }
                        // Existing app locales are never overwritten. Only an empty list is filled
                        // in.
                        if (appLocales.a.a.isEmpty()) {
                            // No app locales yet: hand the locales read for this context
                            // to the LocaleManager.
                            val systemLocales = g_2.f(context)
                            val localeManager =
                                context.getSystemService(Context.LOCALE_SERVICE)
                            if (localeManager != null) {
                                m_2.b(
                                    localeManager, l_2.a(systemLocales)
                                )
                            }
                        }
                        // Enabled after the copy so a failure before this line retries on the next
                        // run. DONT_KILL_APP keeps the process alive across the change.
                        pkgMgr.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                p_2.f = true
            }
        }
    }
}
