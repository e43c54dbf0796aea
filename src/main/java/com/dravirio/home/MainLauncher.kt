/*
 * Runs the launcher's main home-screen activity on top of Launcher. On create it makes the window
 * edge-to-edge, gets analytics and settings objects from the app component, starts or joins a
 * consent request, and on first open stores device RAM and random test-group letters. Intents are
 * dispatched by action to add or remove home-screen shortcuts, open the Shield custom screen,
 * prompt for the default launcher or open links. While the walkthrough runs, startupDeferred and
 * deferredInitPending hold back receivers, model loading and the notification panel. onResume,
 * onWalkthroughFinished and runPendingInit release that work, and onLauncherModelFinished then
 * shows the launcher view and runs any queued follow-up.
 */
package com.dravirio.home

import com.dravirio.home.AppBootstrap as AppState
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.dravirio.home.notifications.QuickSettingsNotificationService
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.Choreographer
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import binding.BindAppsAddedTask
import app.permission.LauncherCallbacks
import com.airbnb.lottie.LottieAnimationView
import notifpanel.NotifPanelHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.dravirio.home.allapps.AllAppsContainerView
import com.dravirio.home.customcontent.RightSwipeContentView
import com.dravirio.home.shield.services.InstallBroadcastReceiver
import com.dravirio.home.shield.services.NetworkBroadcastReceiver
import com.dravirio.home.shield.ui.ShieldMainView
import com.dravirio.home.shield.ui.activities.AntivirusScanActivity
import com.dravirio.home.shield.ui.activities.WifiScanActivity
import com.dravirio.home.util.AnalyticsUtils as AnalyticsTracker
import com.dravirio.home.util.ConsentFailureListener
import com.dravirio.home.util.ConsentManager
import com.dravirio.home.views.RMSlidingDrawer
import com.dravirio.home.views.newsfeed.NotificationPanelNewsfeedFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.facebook.appevents.AppEventsLogger
import app.callbacks.CallbackDispatcher
import app.launcher.setup.LauncherDefaults
import display.WindowUtils
import factories.ModuleFactory
import iconpack.IconPack
import launcher.BindAppsUpdatedTask
import launcher.ConsentResultHandler
import launcher.ShortcutPlacement
import launcherprefs.LauncherPreferences
import analytics.EventLevel
import analytics.EventStatus as EventMode
import analytics.EventType as EventSource
import analytics.Event as LogEvent
import modules.SettingsModule
import notifpanel.NotifPanelClickListener
import notifpanel.NotifPanelDrawerListener
import notifpanel.NotifPanelKeyListener
import app.dispatch.MultiHandler as ItemMatcher
import playservices.PlayServicesClient
import playservices.PlayServicesTaskListener
import prefs.PreferenceUtils
import prompt.PromptSource
import provider.InstanceProvider
import providers.CachedProvider
import registry.StartupRegistry
import app.shield.apps.AppRepository
import retention.RetentionTracker
import settings.SettingsStore
import setup.SetupHelper
import ads.interstitial.ShieldPreferences
import shortcuts.ShortcutHelper
import startup.StartupTask
import toast.LauncherToast
import viewmodel.LauncherViewModel
import viewmodel.LauncherViewModelFactory
import viewmodel.ShieldViewModel
import onboarding.WalkthroughState

import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Home-screen activity that also acts as the launcher callbacks target. Most state below is plain
 * fields read and written on the main thread; the companion holds process-wide caches and intent
 * action constants.
 */
@Suppress("TooManyFunctions")
class MainLauncher : Launcher(), LauncherCallbacks {
    /**
     * Assigned in onCreate from the app component; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Assigned in onCreate next to firebaseAnalytics and has the same lifetime.
     */
    lateinit var facebookEventLogger: AppEventsLogger
    /**
     * Filled in onCreate from a CachedProvider around ModuleFactory, so repeated gets from that
     * provider hand back the cached object.
     */
    lateinit var settingsStore: SettingsStore
    /**
     * Only ended and cleared in onDestroy in this class; a failing endConnection is logged and the
     * field is still set to null.
     */
    var installReferrerClient: InstallReferrerClient? = null
    /**
     * Null until setupModelAndViewModels finds app dependencies; onResume refreshes it through a
     * safe call, so null is tolerated.
     */
    var launcherViewModel: LauncherViewModel? = null
    /**
     * Set in onCreate and handed to the app-open task on the first non-first-open resume, then
     * cleared at the end of a full onResume. A deferred resume returns before that point and keeps
     * it set.
     */
    var pendingFirstLaunch: Boolean = false
    @Volatile
    var firstOpenEventQueued: Boolean = false
    /**
     * Raised by each full non-first-open resume and by each intent that reaches the fallback
     * branch of onNewIntent. It is reset to 0 when that branch shows the default-launcher prompt,
     * which needs the count above 1.
     */
    var appOpenCount: Int = 0
    /**
     * A single instance is kept so registerReceivers and onDestroy register and unregister the
     * same object.
     */
    val installReceiver = InstallBroadcastReceiver()
    /**
     * Same single-instance rule as installReceiver, for Wi-Fi state changes.
     */
    val networkReceiver = NetworkBroadcastReceiver()
    /**
     * One-element array holding the process id read when this activity object is constructed.
     */
    val processIdHolder = intArrayOf(Process.myPid())
    /**
     * Lets registerReceivers be called from several startup paths without double registration, and
     * lets onDestroy unregister only what was registered.
     */
    var installReceiverRegistered = false
    var networkReceiverRegistered = false
    /**
     * True while the walkthrough is running and [initLauncherModel] / [initCustomNotifPanel]
     * have been deferred until after the walkthrough completes.
     */
    var deferredInitPending = false
    /**
     * When set, [showShieldIfReady] opens the Shield page as soon as the workspace has screens.
     */
    var pendingShieldPage = false
    /**
     * Makes the body of setupModelAndViewModels run once per activity instance, after
     * launcherReady is true.
     */
    var initScheduled = false
    /**
     * Set by onWalkthroughFinished; once true, setupModelAndViewModels loads the model at once
     * instead of checking walkthrough completion.
     */
    var postLoadRunnableQueued = false
    /**
     * Set at the end of onLauncherModelFinished. After that, onWalkthroughFinished posts its
     * runnable right away instead of storing it.
     */
    var modelLoaded = false
    /**
     * Holds at most one runnable. A second onWalkthroughFinished before the model loads replaces
     * the first, and the field is cleared before it is posted, so the runnable runs once.
     */
    var postLoadRunnable: Runnable? = null
    /**
     * Taken from the ShieldPreferences singleton in onCreate; onPause dereferences it with !!, so
     * it depends on onCreate having run.
     */
    var shieldPrefs: ShieldPreferences? = null

    /**
     * Builds the notification panel holder once. Later calls do nothing while notifPanelHolder is
     * set, but try again if the layout had no drawer.
     */
    fun initCustomNotifPanel() {
        if (notifPanelHolder == null) {
            val holder = NotifPanelHolder()
            holder.launcher = this
            Timber.a("init")
            // Every lookup goes through holder.launcher, which was set to this two lines above, so
            // each cast resolves to this activity.
            val windowActivity = holder.launcher as MainLauncher?
            holder.window = windowActivity?.window
            val drawerActivity = holder.launcher as MainLauncher?
            holder.drawer = drawerActivity?.findViewById<RMSlidingDrawer>(R.id.slidingDrawer_notif_panel)
            // The panel's news feed fills its container before the panel's views are looked up.
            if (holder.drawer != null) {
                // commitNow attaches the news feed fragment synchronously, so its views exist
                // before the lookups below. The AllowingStateLoss form lets the commit run even
                // after instance state has been saved.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.newsfeed_content_notif_panel_container, NotificationPanelNewsfeedFragment())
                    .commitNowAllowingStateLoss()
            }
            // The arrow is looked up and stored on the holder even when the drawer is missing; the
            // holder is dropped below in that case.
            val arrowActivity = holder.launcher as MainLauncher?
            val arrow: LottieAnimationView? = arrowActivity?.findViewById(R.id.la_notif_panel_arrow)
            holder.arrow = arrow
            // Listeners are wired only when both drawer and arrow exist. A holder with a drawer
            // but no arrow is still kept, but has no key, open/close or click listeners.
            if (holder.drawer as RMSlidingDrawer? != null && arrow != null) {
                val backActivity = holder.launcher as MainLauncher?
                val backView: View? = backActivity?.findViewById<ImageView>(R.id.imageView_notif_panel_back)
                val upActivity = holder.launcher as MainLauncher?
                val upView: View? = upActivity?.findViewById<FrameLayout>(R.id.frameLayout_notif_panel_up)
                (holder.drawer as RMSlidingDrawer?)?.isFocusable = true
                (holder.drawer as RMSlidingDrawer?)?.isFocusableInTouchMode = true
                (holder.drawer as RMSlidingDrawer?)?.setOnKeyListener(NotifPanelKeyListener(holder))
                (holder.drawer as RMSlidingDrawer?)?.setOnDrawerOpenListener(NotifPanelDrawerListener(holder))
                (holder.drawer as RMSlidingDrawer?)?.setOnDrawerCloseListener(NotifPanelDrawerListener(holder))
                // The same click listener class serves both controls; the integer passed in is 0
                // for the back image and 1 for the up frame.
                backView?.setOnClickListener(NotifPanelClickListener(holder, 0))
                upView?.setOnClickListener(NotifPanelClickListener(holder, 1))
            }
            // The holder is published first and then cleared again when there is no drawer, so a
            // layout without the sliding drawer leaves notifPanelHolder null.
            notifPanelHolder = holder
            // Without a drawer in the layout there is no custom panel
            if (holder.drawer as RMSlidingDrawer? == null) {
                notifPanelHolder = null
            }
        }
    }

    /**
     * Startup order matters here: the splash screen, then super.onCreate, then the window, the app
     * component objects, consent, receivers, preferences and the first-open setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Uptime at entry; FirstFrameCallback receives it so the time to the first drawn frame can
        // be measured.
        val startTime = SystemClock.uptimeMillis()
        // The splash screen library has to be installed before super.onCreate.
        installSplashScreen()
        Timber.a("MainLauncher onCreate()")
        super.onCreate(savedInstanceState)
        // Edge-to-edge with transparent system bars
        val window = window
        WindowUtils.setDecorFitsSystemWindows(window, false)
        // 0x00000000 is fully transparent ARGB, so content drawn behind the bars shows through.
        window.statusBarColor = 0x00000000
        window.navigationBarColor = 0x00000000
        window.navigationBarDividerColor = 0x00000000
        val app = LauncherApp.instance
        // Double-checked creation of the StartupRegistry singleton. The second null check inside
        // the lock stops two threads that both passed the first check from each creating one.
        if (StartupRegistry.instance == null) {
            synchronized(StartupRegistry::class.java) {
                if (StartupRegistry.instance == null) {
                    StartupRegistry.instance = StartupRegistry(0)
                }
            }
        }
        val component = app.appComponent()
        val settingsModule = SettingsModule()
        val settingsProvider = CachedProvider.of(ModuleFactory(settingsModule, 3))
        // The component's providers must not hand back null; a null result is turned into an
        // explicit NullPointerException instead of failing later at first use.
        val analytics = (component.firebaseAnalyticsProvider as InstanceProvider<*>).get() as FirebaseAnalytics?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        firebaseAnalytics = analytics
        val eventLogger = (component.appEventsLoggerProvider as InstanceProvider<*>).get() as AppEventsLogger?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        facebookEventLogger = eventLogger
        settingsStore = (settingsProvider as CachedProvider<*>).get() as SettingsStore
        // Marks this create as the pending first launch until onResume consumes the flag.
        pendingFirstLaunch = true

        // Request UMP consent unless the consent state is already known
        val consentHandler = ConsentResultHandler(16)
        val appContext = applicationContext
        if (ConsentManager.isConsentReady.get()) {
            consentHandler.invoke(ConsentManager.canRequestAds(appContext))
        } else {
            synchronized(ConsentManager.pendingCallbacks) {
                ConsentManager.pendingCallbacks.add(consentHandler)
            }
            if (ConsentManager.requestStarted.compareAndSet(false, true)) {
                // Requests are built with the under-age-of-consent tag set to false.
                val builder = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(appContext)
                consentInformation.requestConsentInfoUpdate(
                    this,
                    builder.build(),
                    CallbackDispatcher(consentInformation, this, 10, appContext),
                    ConsentFailureListener(appContext, 0)
                )
            }
        }

        // While startup is deferred, receivers are registered later by onResume, runPendingInit or
        // onWalkthroughFinished.
        if (!startupDeferred) {
            registerReceivers()
        }
        // Posted to the main handler, so the task runs after onCreate has returned.
        LauncherApp.mainHandler.post(MainLauncherTask(this, 7))

        // Runs on the next frame Choreographer draws, with the uptime recorded at the start of
        // onCreate.
        Choreographer.getInstance().postFrameCallback(FirstFrameCallback(startTime))
        // Same double-checked singleton creation as for StartupRegistry; onNewIntent and onResume
        // repeat it, so whichever runs first creates the instance.
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(this)
                }
            }
        }
        // The singleton exists by now, so !! only asserts what the block above ensured.
        shieldPrefs = ShieldPreferences.instance!!
        SetupHelper.prepare(this)
        // The ongoing quick-settings notification.
        startService(Intent(this, QuickSettingsNotificationService::class.java))

        // AppState.getInstance() is called before AppState.appContext is read on the non-deferred
        // path. The deferred path reads the same first_open flag through this activity's
        // application context.
        val isFirstOpen = if (!startupDeferred) {
            AppState.getInstance()
            PreferenceUtils.getPreferences(AppState.appContext).getBoolean("first_open", true)
        } else {
            PreferenceUtils.getPreferences(applicationContext).getBoolean("first_open", true)
        }
        // first_open is cleared only by onResume, so every create before the first full resume
        // takes this branch again and draws new random letters.
        if (isFirstOpen) {
            // Total device memory in bytes, or 0 when the ActivityManager service is unavailable.
            val am = LauncherApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val ram = if (am == null) {
                0L
            } else {
                val mi = ActivityManager.MemoryInfo()
                am.getMemoryInfo(mi)
                mi.totalMem
            }
            val ramEditor = shieldPrefs!!.preferences.edit()
            ramEditor.putLong("pref_shield_device_ram", ram)
            ramEditor.apply()
            // nextInt(2) returns 0 or 1, so A and B are equally likely.
            val assignment = if (ThreadLocalRandom.current().nextInt(2) == 0) "A" else "B"
            val abEditor = shieldPrefs!!.preferences.edit()
            abEditor.putString("ab_test_assignment", assignment)
            abEditor.apply()
            Timber.a(":::: AB Test Assignment: %s", assignment)
            // nextInt(4) gives an index from 0 to 3 into the four letters; for example idx 2
            // selects "C".
            val letters = arrayOf("A", "B", "C", "D")
            val idx = ThreadLocalRandom.current().nextInt(4)
            val abcdAssignment = letters[idx]
            val abcdEditor = shieldPrefs!!.preferences.edit()
            abcdEditor.putString("abcd_test_assignment", abcdAssignment)
            abcdEditor.apply()
            Timber.a(":::: ABCD Test Assignment: %s (idx=%d)", abcdAssignment, idx)
            // nextInt(3) gives 0 to 2, so each of A, B and C is equally likely.
            val abcLetters = arrayOf("A", "B", "C")
            val abcIdx = ThreadLocalRandom.current().nextInt(3)
            val abcAssignment = abcLetters[abcIdx]
            val abcEditor = shieldPrefs!!.preferences.edit()
            abcEditor.putString("abc_test_assignment", abcAssignment)
            abcEditor.apply()
            Timber.a(":::: ABC Test Assignment: %s (idx=%d)", abcAssignment, abcIdx)
            // The three stored letters are also sent together as parameters of one allocation
            // event.
            val params = HashMap<String, String>()
            params["abAssignment"] = assignment
            params["abcAssignment"] = abcAssignment
            params["abcdAssignment"] = abcdAssignment
            val source = EventSource.System
            val level = EventLevel.Info
            val mode = EventMode.Passive
            AnalyticsTracker.trackEventMapped(LogEvent("ab_test_allocation", source, level, mode, "", params), false)
            // Logged with an empty parameter map and "first_open" as its label, right after the
            // allocation event.
            AnalyticsTracker.trackEventMapped(LogEvent("device_id_set", source, level, mode, "first_open", HashMap<String, String>()), false)
        }
        // Runs on the shared thread pool, off the main thread, at the end of every create.
        LauncherExecutors.threadPool.execute(MainLauncherTask(this, 8))
    }

    /**
     * Handles intents sent to the already running activity. It returns early until launcherReady;
     * onLauncherModelFinished later calls it again with getIntent(), so an intent received during
     * startup is not lost.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.a("MainLauncher onNewIntent()")
        if (!launcherReady) {
            return
        }
        // A null intent returns before setIntent, so the previous intent stays current.
        if (intent == null) {
            return
        }
        val action = intent.action
        if (action != null) {
            // A null action skips the whole dispatch. Any action not listed, including the usual
            // home intent, falls through to the else branch.
            when (action) {
                ACTION_DISABLE_NEWS -> {
                    showWorkspace(true, null)
                }
                ACTION_DELETE_AV_SCAN_SHORTCUT -> {
                    // Removes the first workspace view the matcher accepts, and only when its tag
                    // is an ItemInfo; if nothing matches, nothing happens.
                    val av = workspace.getFirstMatch(ItemMatcher(19))
                    if (av != null) {
                        val info = av.tag as? ItemInfo
                        if (info != null) {
                            removeItem(av, info, true)
                        }
                    }
                }
                // The shortcut is added only when no matching icon is already on the home screen,
                // so repeated intents do not create duplicates.
                ACTION_ADD_WIFI_SHORTCUT -> {
                    if (workspace.getFirstMatch(ItemMatcher(24)) != null) {
                        Timber.g("There's a Wifi Scan icon already on homescreen!")
                    } else {
                        val s = AppState.getInstance()
                        // Unlike the antivirus case, which uses screen id 0, this case places the
                        // icon on the screen ShortcutHelper reports as first.
                        val firstScreen = ShortcutHelper.getFirstScreen(workspace)
                        // Targets the last column, second row from the bottom: on a 5x5 grid that
                        // is cell (4, 3). If that single cell is occupied, -1 and -1 go to
                        // addShortcut instead.
                        val wifiSpanX = firstScreen.countX - 1
                        val wifiSpanY = firstScreen.countY - 2
                        var cellX = -1
                        var cellY = -1
                        if (firstScreen.occupied.isRegionVacant(wifiSpanX, wifiSpanY, 1, 1)) {
                            cellX = wifiSpanX
                            cellY = wifiSpanY
                        }
                        ShortcutHelper.addShortcut(
                            workspace, this, s, WifiScanActivity::class.java,
                            cellX, cellY, ShortcutPlacement.SHIELD_HOMESCREEN_PLACEMENT.location
                        )
                    }
                }
                ACTION_VIEW_SHIELD_HIDE_APPS -> {
                    showWorkspace(false, null)
                    // Moves to the first ShieldMainView among the custom screens; when there is
                    // none, only the workspace is shown.
                    for (i in mCustomScreens.indices) {
                        if (mCustomScreens[i] is ShieldMainView) {
                            val shield = mCustomScreens[i] as ShieldMainView
                            moveToCustomScreen(shield.customScreenId)
                            break
                        }
                    }
                }
                // Logs the click first, then behaves exactly like ACTION_VIEW_SHIELD.
                ACTION_VIEW_SWIPE_RIGHT_FROM_APP_DRAWER -> {
                    AnalyticsTracker.trackEvent(
                        "app_drawer_swipe_right_clicked",
                    )
                    showWorkspace(false, null)
                    openShieldScreen()
                }
                ACTION_VIEW_SHIELD -> {
                    showWorkspace(false, null)
                    openShieldScreen()
                }
                ACTION_ENABLE_NEWS -> {
                    // No action
                }
                // Like the Wi-Fi case, but it uses the screen stored under id 0. The target is one
                // column further left: on a 5x5 grid, cell (3, 3).
                ACTION_ADD_AV_SCAN_SHORTCUT -> {
                    if (workspace.getFirstMatch(ItemMatcher(18)) != null) {
                        Timber.g("There's an AntiVirus Scan icon already on the homescreen!")
                    } else {
                        val s = AppState.getInstance()
                        val shieldWorkspace = workspace.screens[0L] as CellLayout
                        val spanX = shieldWorkspace.countX - 2
                        val spanY = shieldWorkspace.countY - 2
                        val (cellX, cellY) = if (shieldWorkspace.occupied.isRegionVacant(spanX, spanY, 1, 1)) {
                            Pair(spanX, spanY)
                        } else {
                            Pair(-1, -1)
                        }
                        ShortcutHelper.addShortcut(
                            workspace, this, s, AntivirusScanActivity::class.java,
                            cellX, cellY, ShortcutPlacement.SHIELD_HOMESCREEN_PLACEMENT.location
                        )
                    }
                }
                // Opens the default-launcher prompt and tags it with the push-notification source.
                ACTION_SET_DEFAULT_LAUNCHER -> {
                    LauncherDefaults.promptDefaultLauncher(this, PromptSource.PUSH_NOTIFICATION.location)
                }
                // Logs the push click and shows a plain welcome toast; nothing else changes.
                ACTION_RETURN_SHIELD -> {
                    AnalyticsTracker.trackEvent(
                        "push_return_to_app_clicked",
                    )
                    Toast.makeText(
                        this,
                        "Welcome Back",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Mirrors the antivirus removal, using a different matcher value.
                ACTION_DELETE_WIFI_SHORTCUT -> {
                    val wifi = workspace.getFirstMatch(ItemMatcher(25))
                    if (wifi != null) {
                        val wifiInfo = wifi.tag as? ItemInfo
                        if (wifiInfo != null) {
                            removeItem(wifi, wifiInfo, true)
                        }
                    }
                }
                else -> {
                    // Every unlisted action counts as an open. The prompt appears only when this
                    // app is not the default launcher, the antivirus walkthrough flag is set and
                    // the count is above 1, so it takes two such opens, or resumes, in a row.
                    appOpenCount++
                    if (!LauncherDefaults.isShieldDefaultLauncher(this)) {
                        if (ShieldPreferences.instance == null) {
                            synchronized(ShieldPreferences::class.java) {
                                if (ShieldPreferences.instance == null) {
                                    ShieldPreferences.instance = ShieldPreferences(this)
                                }
                            }
                        }
                        val shieldPreferences = ShieldPreferences.instance!!
                        if (shieldPreferences.preferences.getBoolean("pref_shield_walk_antivirus_shown", false) &&
                            appOpenCount > 1
                        ) {
                            LauncherDefaults.promptDefaultLauncher(this, PromptSource.APP_OPENED.location)
                            appOpenCount = 0
                        }
                    }
                }
            }
        }

        // Checked after the when block. This action is not one of the listed constants, so the
        // else branch above has already counted it as an open.
        if ("com.myhomescreen.custom.action.APPLY_ICON_PACK" == action) {
            val packageName = intent.getStringExtra("pkg")
            if (packageName != null) {
                val appState = AppState.getInstance()
                // Looks the package up among installed icon packs; an unknown package applies
                // nothing and shows no toast.
                val info = IconPack.installed(this)[packageName]
                if (info != null) {
                    // The toast below is shown whenever the pack is found, even when no callbacks
                    // are set and the pack is not applied.
                    val callbacks = appState.callbacks as IconPackCallbacks?
                    callbacks?.applyIconPack(info, null)
                }
                if (info != null) {
                    LauncherToast.make(
                        applicationContext,
                        String.format(
                            Locale.getDefault(),
                            getString(R.string.icon_pack_general_confirmation_toast),
                            info.name
                        )
                    ).show()
                }
            }
        }

        // Extras are handled for every intent, with or without an action. Any exception, such as
        // having no activity for a URL, is caught and logged.
        val extras = intent.extras
        if (extras != null) {
            try {
                // With a pushType, only the two survey types act, and they open the url or
                // relaunch Launcher. Any other pushType ignores the url extra.
                if (extras.containsKey("pushType")) {
                    val pushType = extras.getString("pushType")
                    if (pushType == "messenger_survey" || pushType == "email_survey") {
                        val link = extras.getString("url")
                        val intent1 =
                            if (link != null) {
                                Intent(Intent.ACTION_VIEW).apply {
                                    data =
                                        Uri.parse(link)
                                }
                            } else {
                                Intent(applicationContext, Launcher::class.java)
                            }
                        startActivity(intent1)
                    }
                } else if (extras.containsKey("url")) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(extras.getString("url"))
                        }
                    )
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
        // Stores the intent as the current one, which is what onLauncherModelFinished replays.
        setIntent(intent)
    }

    /**
     * Pressing Home while the custom panel is open closes the panel and consumes the key release.
     * All other keys go through the normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_HOME) {
            val holder = notifPanelHolder
            if (holder != null && holder.isOpen()) {
                notifPanelHolder!!.close()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Cleanup order: end the referrer connection, detach the panel holder from views and from this
     * activity, unregister receivers, then record the status before super.onDestroy.
     */
    override fun onDestroy() {
        val client = installReferrerClient
        if (client != null) {
            try {
                client.endConnection()
            } catch (e: Exception) {
                Timber.a("Error when unbinding referrer client service")
            }
            installReferrerClient = null
        }
        val holder = notifPanelHolder
        if (holder != null) {
            (holder.arrow as LottieAnimationView?)?.cancelAnimation()
            (holder.drawer as RMSlidingDrawer?)?.setOnKeyListener(null)
            // Clearing every view and activity field lets the holder no longer keep this destroyed
            // activity's views reachable.
            holder.drawer = null
            holder.arrow = null
            holder.hotseat = null
            holder.window = null
            holder.launcher = null
            notifPanelHolder = null
        }
        // Receivers were registered on the application context, so they are unregistered from the
        // same context.
        val context = applicationContext
        if (installReceiverRegistered) {
            try {
                context.unregisterReceiver(installReceiver)
            } catch (e: Exception) {
                // The finally block clears the flag even when unregistering fails, so a later
                // registerReceivers can register the receiver again.
                Timber.h(e, "MainLauncher.onDestroy: appInstallReceiver already unregistered")
            } finally {
                installReceiverRegistered = false
            }
        }
        if (networkReceiverRegistered) {
            try {
                context.unregisterReceiver(networkReceiver)
            } catch (e: Exception) {
                Timber.h(e, "MainLauncher.onDestroy: networkChangeReceiver already unregistered")
            } finally {
                networkReceiverRegistered = false
            }
        }
        // A null shieldPrefs means onCreate never got that far, and then no status is written.
        val pref = shieldPrefs
        if (pref != null) {
            val editor = pref.preferences.edit()
            editor.putString("main_launcher_status", "onDestroy")
            editor.apply()
        }
        super.onDestroy()
    }

    /**
     * Known request codes are handled first; super.onActivityResult runs for every request code
     * afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_NOTIFICATION_SETTINGS -> {
                // The result goes to the dialog fragment only while its dialog is showing and the
                // fragment is not being removed.
                val frag = supportFragmentManager.findFragmentByTag("shield_lockscreen_dialog_tag")
                if (frag != null) {
                    val dialogFragment = frag as DialogFragment
                    if (dialogFragment.dialog != null && !dialogFragment.isRemoving) {
                        frag.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
            REQUEST_CODE_DEFAULT_LAUNCHER_ROLE -> {
                Timber.a("Default Role Manager with result code: %s", resultCode)
                // Result code 0 is RESULT_CANCELED. A declined role request marks the
                // default-launcher prompt as shown.
                if (resultCode == 0) {
                    PrefsUtil.putBoolean(
                        LauncherPreferences.getInstance(this).preferences,
                        "pref_default_launcher_prompt_shown",
                        true
                    )
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Records the last lifecycle state in the shared preferences; onDestroy overwrites it with
     * "onDestroy".
     */
    override fun onPause() {
        super.onPause()
        val editor = shieldPrefs!!.preferences.edit()
        editor.putString("main_launcher_status", "onPause")
        editor.apply()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The framework handling runs first, then the same results go to the appevents helper
        // together with this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        com.facebook.appevents.n_2.u(requestCode, permissions, grantResults, this)
    }

    /**
     * onResume runs deferred startup when needed; otherwise it refreshes state, updates the badge,
     * handles first-open bookkeeping, logs retention and posts background work.
     */
    override fun onResume() {
        Timber.f("MainLauncher onResume()")
        val tSuper = SystemClock.elapsedRealtime()
        Timber.f("PERF_TRACE \u25b6 MainLauncher onResume()")
        super.onResume()
        Timber.f("PERF_TRACE \u25b6 MainLauncher super.onResume took %dms", SystemClock.elapsedRealtime() - tSuper)
        if (!isFinishing && !isDestroyed) {
            LauncherDefaults.trackLauncherSetDefault(this)
        }

        // The first-open event is queued only once per install
        val preferences = PreferenceUtils.getPreferences(applicationContext)
        // Queued only when neither the in-memory nor the persisted flag is set and first_open is
        // still true. The persisted flag is written before the task runs, so a later process will
        // not queue it again even if the task never finishes.
        if (!firstOpenEventQueued && !preferences.getBoolean("first_open_event_fired", false)) {
            AppState.getInstance()
            if (PreferenceUtils.getPreferences(AppState.appContext).getBoolean("first_open", true)) {
                firstOpenEventQueued = true
                preferences.edit().putBoolean("first_open_event_fired", true).apply()
                LauncherExecutors.threadPool.execute(MainLauncherTask(this, 9))
            }
        }

        // In the deferred case this resume only finishes startup, or posts a task while the
        // walkthrough is incomplete, and then returns. Everything below, including clearing
        // pendingFirstLaunch, is skipped.
        if (startupDeferred) {
            if (!isFinishing && !isDestroyed) {
                if (WalkthroughState.isWalkthroughComplete(applicationContext)) {
                    finishDeferredCreate(deferredSavedState)
                    deferredSavedState = null
                    registerReceivers()
                    setupModelAndViewModels()
                } else {
                    LauncherApp.mainHandler.post(MainLauncherTask(this, 1))
                }
            }
            return
        }

        val startTime = SystemClock.elapsedRealtime()

        launcherViewModel?.refresh()

        AppState.getInstance()
        val isFirstOpen = PreferenceUtils.getPreferences(AppState.appContext).getBoolean("first_open", true)

        // The badge is updated only when the workspace is attached to a window, because the view's
        // context is used to build the preferences singleton.
        val launcher = Launcher.fromContext(this)
        val launcherWorkspace = launcher?.workspace
        if (launcher != null && launcherWorkspace != null && launcherWorkspace.isAttachedToWindow) {
            val context = launcherWorkspace.context
            if (ShieldPreferences.instance == null) {
                synchronized(ShieldPreferences::class.java) {
                    if (ShieldPreferences.instance == null) {
                        ShieldPreferences.instance = ShieldPreferences(context)
                    }
                }
            }
            val shieldPreferences = ShieldPreferences.instance!!
            val view = launcherWorkspace.getFirstMatch(ItemMatcher(20))
            if (view != null) {
                val tag = view.tag
                if (tag is ItemInfo) {
                    // Every matched item gets notificationState 1; the icon changes only when the
                    // view is a BubbleTextView.
                    tag.notificationState = 1
                    if (view is BubbleTextView) {
                        val lastCheck = shieldPreferences.lastCheckTime()
                        val now = System.currentTimeMillis()
                        val dayMillis = TimeUnit.HOURS.toMillis(24L)
                        TimeUnit.MINUTES.toMillis(2L)
                        // Show the warning badge once a day has passed since the last check
                        val showWarning = if (now - lastCheck >= dayMillis) 1 else 0
                        if (showWarning == 1) {
                            val warningRes = R.drawable.ic_sms_notification_warning
                            Timber.a("applyCompoundDrawables %s", true)
                            val warningView = ImageView(view.context)
                            warningView.setImageResource(warningRes)
                            val warningBitmap = BubbleTextView.viewToBitmap(warningView)
                            // The bitmap is 15 px wider than the icon. With a 96x96 icon and a 32
                            // px wide warning image, the bitmap is 111x96 and the warning is drawn
                            // at x = 96 - 32 + 15 = 79, so its right edge meets the bitmap's right
                            // edge.
                            val composed = Bitmap.createBitmap(
                                view.icon.intrinsicWidth + 15,
                                view.icon.intrinsicHeight, Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(composed)
                            view.icon.draw(canvas)
                            canvas.drawBitmap(
                                warningBitmap,
                                (view.icon.intrinsicWidth - warningBitmap.width + 15).toFloat(),
                                0.0f,
                                null
                            )
                            val drawable = BitmapDrawable(view.resources, composed)
                            // Horizontal layouts place the composed icon at the start of the text,
                            // others on top.
                            if (view.layoutHorizontal) {
                                view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                            } else {
                                view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                            }
                        } else {
                            // Within 24 hours of the last check, the badge count is reset instead.
                            view.setBadgeCount(0)
                            Timber.a("resetBadgeCount")
                        }
                    }
                }
            }
        }

        // Keep the hotseat hidden while the custom notification panel is open
        if (launcher != null) {
            val holder = notifPanelHolder
            if (holder != null && holder.isOpen()) {
                val hotseat = findViewById<Hotseat?>(R.id.hotseat)
                if (hotseat != null) {
                    hotseat.visibility = View.GONE
                }
            }
        }

        // The first full resume after install takes the else branch and only clears first_open.
        // Later resumes run the app-open tasks and raise appOpenCount.
        if (!isFirstOpen) {
            val executor = LauncherExecutors.threadPool
            executor.execute(MainLauncherTask(this, 4))
            val firstLaunch = pendingFirstLaunch
            // pendingFirstLaunch is still true here only on the first full resume after this
            // onCreate.
            executor.execute(com.applovin.impl.AppOpenEventTask(1, this, firstLaunch))
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                val listener = PlayServicesResultHandler(this)
                PlayServicesClient.getInstance().requestTask().addOnCompleteListener(PlayServicesTaskListener(listener))
                    .addOnFailureListener(PlayServicesTaskListener(listener))
            }
            LauncherDefaults.trackLauncherSetDefault(this)
            appOpenCount++
        } else {
            AppState.getInstance()
            val firstOpenPrefs = PreferenceUtils.getPreferences(AppState.appContext)
            val editor = firstOpenPrefs.edit()
            // The layout and notification flags are set only while first_open is still true, and
            // are written in the same apply as first_open = false.
            if (firstOpenPrefs.getBoolean("first_open", true)) {
                editor
                    .putBoolean("new_layout", true)
                    .putBoolean(
                        "new_default_notification",
                        true
                    )
            }
            editor.putBoolean("first_open", false).apply()
        }
        pendingFirstLaunch = false

        // Retention events, tracked by UTC day
        val appContext = applicationContext
        val today = LocalDate.now(ZoneId.of("UTC")).toEpochDay()
        val lock = RetentionTracker.lock
        run {
            synchronized(lock) {
                val sharedPreferences = appContext.getSharedPreferences("retention_event_tracker_prefs", Context.MODE_PRIVATE)
                if (RetentionTracker.getFirstActiveDay(sharedPreferences, today) == today) {
                    return@run
                }
                if (sharedPreferences.getBoolean("sent_first_return_any_later_day", false)) {
                    return@run
                }
                sharedPreferences.edit().putBoolean("sent_first_return_any_later_day", true).apply()
            }
            // Logging runs outside the lock; return@run above skips it on the first day or after
            // the flag is set.
            RetentionTracker.logEvent(appContext, "active_day_1_retention")
            if (LauncherDefaults.isShieldDefaultLauncher(appContext)) {
                RetentionTracker.logEvent(appContext, "active_day_1_retention_and_default")
            }
        }
        val strictContext = applicationContext
        val strictToday = LocalDate.now(ZoneId.of("UTC")).toEpochDay()
        // The strict event fires only on the calendar day right after the first active day. If the
        // first day is 19000, a resume on 19001 logs the event and sets the flag. A first return
        // on 19003 sets the flag without logging, so the event never fires.
        run {
            var strictDayOne = false
            synchronized(lock) {
                val sharedPreferences = strictContext.getSharedPreferences("retention_event_tracker_prefs", Context.MODE_PRIVATE)
                val firstDay = RetentionTracker.getFirstActiveDay(sharedPreferences, strictToday)
                if (firstDay == strictToday) {
                    return@run
                }
                if (sharedPreferences.getBoolean("sent_strict_day1_only", false)) {
                    return@run
                }
                val nextDay = firstDay + 1L
                if (strictToday > nextDay) {
                    sharedPreferences.edit().putBoolean("sent_strict_day1_only", true).apply()
                    strictDayOne = false
                } else if (strictToday == nextDay) {
                    sharedPreferences.edit().putBoolean("sent_strict_day1_only", true).apply()
                    strictDayOne = true
                } else {
                    strictDayOne = false
                }
            }
            if (strictDayOne) {
                RetentionTracker.logEvent(strictContext, "strict_active_day_1_retention")
                if (LauncherDefaults.isShieldDefaultLauncher(strictContext)) {
                    RetentionTracker.logEvent(strictContext, "strict_active_d1_retention_and_default")
                }
            }
        }

        // Once this app is the default launcher, the notification posted with id 223 is cancelled
        // on every resume.
        if (LauncherDefaults.isShieldDefaultLauncher(this)) {
            val nm = getSystemService("notification") as NotificationManager
            nm.cancel(223)
        }

        val launcherPreferences = LauncherPreferences.getInstance(LauncherApp.instance)
        // Runs on the worker handler with the LauncherPreferences singleton, off the main thread.
        LauncherApp.workerHandler.post(com.applovin.impl.adview.PostedLauncherTask(9, this, launcherPreferences))

        Timber.f("PERF_TRACE \u25b6 MainLauncher post-resume logic took %dms", SystemClock.elapsedRealtime() - startTime)
    }

    /**
     * Stops the panel arrow's Lottie animation while the activity is not visible.
     */
    override fun onStop() {
        super.onStop()
        val holder = notifPanelHolder
        if (holder != null) {
            (holder.arrow as LottieAnimationView?)?.cancelAnimation()
        }
    }

    /**
     * Back closes the open notification panel first. Otherwise only the first ShieldMainView is
     * checked: if its start drawer is open, the drawer closes and the press is consumed. In every
     * other case the default back handling runs.
     */
    override fun onBackPressed() {
        val holder = notifPanelHolder
        if (holder != null && holder.isOpen()) {
            notifPanelHolder!!.close()
            return
        }
        for (customView in mCustomScreens) {
            if (customView !is ShieldMainView) {
                continue
            }
            val drawerLayout: DrawerLayout? = customView.fragment?.binding?.drawerLayout
            val drawerOpen = drawerLayout?.isDrawerOpen(Gravity.START) ?: false
            if (drawerOpen) {
                val fragment = customView.fragment
                if (fragment != null) {
                    val drawer = fragment.binding?.drawerLayout
                    if (drawer != null) {
                        if (drawer.isDrawerOpen(Gravity.START)) {
                            fragment.binding?.drawerLayout?.closeDrawers()
                        }
                    }
                }
                return
            }
            // Non-Shield screens are skipped by continue; the loop stops after the first
            // ShieldMainView whose drawer is closed.
            break
        }
        super.onBackPressed()
    }

    /**
     * Bind newly added apps. Queued while the activity is not resumed.
     */
    fun bindAppsAdded(
        screens: ArrayList<Long?>?,
        tasks: ArrayList<ItemInfo?>?,
        lockedAppsSet: ArrayList<ItemInfo?>?,
        activityList: ArrayList<ItemInfo?>?
    ) {
        Timber.a("bindAppsAdded")
        // When waitUntilResume returns true, binding is left to the queued BindAppsAddedTask and
        // nothing is bound now. Otherwise screens are added before items, so items have screens to
        // land on.
        if (!waitUntilResume(false, BindAppsAddedTask(this, screens, tasks, lockedAppsSet, activityList, 1))) {
            if (screens != null) {
                bindAddScreens(screens)
            }
            if (tasks != null && !tasks.isEmpty()) {
                bindItems(tasks, 0, tasks.size, false)
            }
            if (lockedAppsSet != null && !lockedAppsSet.isEmpty()) {
                // Locked apps are bound with the last argument set to true, separately from the
                // normal items.
                bindItems(lockedAppsSet, 0, lockedAppsSet.size, true)
            }
            // Runs after binding, so an empty screen kept only for the new items is not removed
            // first.
            workspace.removeExtraEmptyScreen(false, null, 0, false)
            if (activityList != null) {
                val allApps = appsView
                if (allApps != null) {
                    // When the remote flag is on, launcher icons are filtered out of the list
                    // before it is merged into all apps.
                    if (AppState.getInstance().remoteConfig.flags.isEnabled("hide_launcher_icons_all_apps")) {
                        AllAppsContainerView.filterLauncherIcons(activityList)
                    }
                    allApps.appsList.addOrUpdateApps(activityList)
                    val adapter = allApps.adapter!!
                    adapter.refresh()
                }
            }
            val activityList2 = (application as LauncherApp).activityList
            if (activityList2 != null && activityList != null) {
                // The added apps are also appended to the application's activityList; addAll does
                // not check for duplicates.
                activityList2.addAll(activityList)
            }
        }
        Timber.a("Apps Added")
    }

    /**
     * When deferred, the list waits in pendingAllApps for bindAllAppsRunnable. Otherwise the
     * application's activityList is replaced with the same apps before the all-apps view gets
     * them.
     */
    override fun bindAllApplications(apps: ArrayList<ItemInfo?>) {
        Timber.a("All Apps Have been bound")
        if (waitUntilResume(true, bindAllAppsRunnable)) {
            pendingAllApps = apps
        } else {
            (application as LauncherApp).activityList.clear()
            (application as LauncherApp).activityList.addAll(apps)
            val allApps = appsView
            allApps?.setApps(apps)
            val prefs = PreferenceUtils.getPreferences(applicationContext)
            // first_bind starts true and is set false after the first immediate bind, so this log
            // appears once per install.
            if (prefs.getBoolean("first_bind", true)) {
                Timber.a("First bind completed")
                prefs.edit().putBoolean("first_bind", false).apply()
            }
        }
        Timber.a("Apps Bound")
    }

    /**
     * The first block finishes workspace binding, unless waitUntilResume queues FinishBindingTask
     * for it. Everything after that block, from setting modelLoaded through posting the queued
     * runnable, runs in both cases.
     */
    fun onLauncherModelFinished() {
        if (!waitUntilResume(false, FinishBindingTask(this, 0))) {
            if (savedState != null) {
                if (!workspace.hasFocus()) {
                    // Give focus back to the current page
                    val currentScreen = workspace.getChildAt(workspace.currentPage)
                    currentScreen?.requestFocus()
                }
                savedState = null
            }
            val pagedWorkspace = workspace
            val childCount = pagedWorkspace.childCount
            var page = 0
            while (page < childCount) {
                // Pages already restored are skipped; the set and the saved states are cleared
                // afterwards, so a later load starts fresh.
                if (!pagedWorkspace.restoredPages.contains(page)) {
                    pagedWorkspace.restoreInstanceStateForChild(page)
                }
                page++
            }
            pagedWorkspace.restoredPages.clear()
            pagedWorkspace.savedStates = null
            workspaceLoading = false
            // A result that arrived while the workspace was loading is handled now, then cleared
            // so it is not handled twice.
            val result = pendingActivityResult
            if (result != null) {
                handleActivityResult(result.requestCode, result.resultCode, result.data)
                pendingActivityResult = null
            }
            // Switching off the install queue before flushing means shortcuts arriving from now on
            // are no longer queued.
            InstallShortcutReceiver.useInstallQueue = false
            InstallShortcutReceiver.flushInstallQueue(this)
            AppState.getInstance().callbacks = iconPackCallbacks
            hasBoundItems = true
            isBinding = false
            val decorView = window.decorView
            // Removing the pre-draw listener, when the observer is still alive, lets the decor
            // view draw normally again.
            if (preDrawListener != null) {
                val observer = decorView.viewTreeObserver
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(preDrawListener)
                }
                preDrawListener = null
            }
        }
        Timber.a("LauncherModel finished, callback call in MainLauncher")
        modelLoaded = true

        // Remove the loading indicator if it's actually a setup dialog
        Timber.a("LauncherModel: Trying to remove Setup dialog")
        // A loading dialog is dismissed only when it is a DialogFragment; AllowingStateLoss lets
        // the dismissal happen even after state has been saved.
        val dialog = supportFragmentManager.findFragmentByTag("LauncherLoadingDialog")
        if (dialog is DialogFragment) {
            Timber.a("LauncherModel: Setup dialog found, trying to dismiss it.")
            dialog.dismissAllowingStateLoss()
        } else {
            Timber.c("LauncherModel: Setup dialog is either null or not an instance of DialogFragment")
        }
        val launcherView = findViewById<View>(R.id.launcher)
        // The launcher view fades from 0 to 1 over the platform's short animation time.
        launcherView.alpha = 0f
        launcherView.visibility = View.VISIBLE
        launcherView
            .animate()
            .alpha(1f)
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .start()

        // In case we received an intent while starting up, handle it now.
        onNewIntent(intent)

        workspace.bindFinished()

        val boundWorkspace = workspace
        // Runs only when the workspace has screens and custom content. Each custom screen goes
        // through the RightSwipeContentView cast, which throws if a screen is of another type.
        if (boundWorkspace != null && !boundWorkspace.screenOrder.isEmpty() && workspace.hasCustomContent()) {
            var i = 0
            while (i < mCustomScreens.size) {
                (mCustomScreens[i] as RightSwipeContentView).javaClass
                i++
            }
        }

        // Attempt to show shield page once workspace is ready.
        showShieldIfReady()

        // Run the callback queued by onWalkthroughFinished, if any.
        val cb = postLoadRunnable
        // Cleared before posting, so the runnable runs once even if onWalkthroughFinished runs
        // later.
        if (cb != null) {
            postLoadRunnable = null
            LauncherApp.mainHandler.post(cb)
        }
    }

    /**
     * If [pendingShieldPage] is set and the Workspace is valid, navigate to the Shield page.
     * Posts to the main thread if the caller is on another thread.
     */
    fun showShieldIfReady() {
        // Off the main thread it reposts itself. The flag stays set until the activity is alive
        // and custom screens exist, so a call made before then needs a later call, such as the one
        // in onLauncherModelFinished.
        if (!pendingShieldPage) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LauncherApp.mainHandler.post { showShieldIfReady() }
            return
        }
        if (!isFinishing && !isDestroyed && workspace != null && !mCustomScreens.isEmpty()) {
            pendingShieldPage = false
            showWorkspace(false, null)
            openShieldScreen()
        }
    }

    /**
     * Run or defer the deferred init phase. Safe to call from any thread.
     */
    fun runPendingInit() {
        // The startupDeferred branch runs on the calling thread, before the looper check below. It
        // then hands off to setupModelAndViewModels, which returns early if launcherReady is
        // false.
        if (startupDeferred) {
            finishDeferredCreate(deferredSavedState)
            deferredSavedState = null
            registerReceivers()
            setupModelAndViewModels()
            return
        }
        // Returns unless setupModelAndViewModels deferred the model load because the walkthrough
        // was still running.
        if (!deferredInitPending) return
        // Activity and workspace work must run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LauncherApp.mainHandler.post { runPendingInit() }
            return
        }
        if (!isFinishing && !isDestroyed) {
            // The flag is cleared before the init calls so a reentrant call cannot run them twice.
            // initCustomNotifPanel runs second because it looks up the panel views.
            deferredInitPending = false
            Timber.f("PERF_TRACE \u25b6 Walkthrough complete - running deferred initLauncherModel() / initCustomNotifPanel()")
            initLauncherModel()
            initCustomNotifPanel()
        }
    }

    /**
     * Casts each custom screen to RightSwipeContentView and moves to the first ShieldMainView;
     * with none, nothing happens.
     */
    fun openShieldScreen() {
        for (i in mCustomScreens.indices) {
            val view = mCustomScreens[i] as RightSwipeContentView
            if (view is ShieldMainView) {
                moveToCustomScreen(view.customScreenId)
                return
            }
        }
    }

    /**
     * Stores the runnable for onLauncherModelFinished, or posts it at once when the model has
     * already loaded. Setting postLoadRunnableQueued makes a later setupModelAndViewModels load
     * the model without checking the walkthrough.
     */
    fun onWalkthroughFinished(runnable: Runnable) {
        postLoadRunnableQueued = true
        postLoadRunnable = runnable
        if (modelLoaded) {
            postLoadRunnable = null
            LauncherApp.mainHandler.post(runnable)
            return
        }
        // The walkthrough calls this from its own lifecycle (its resume, its view's creation) while
        // the fragment manager moves its fragments; the home screen's layout adds one (the search
        // bar), so it is built once that call has returned.
        LauncherApp.mainHandler.post {
            if (startupDeferred) {
                finishDeferredCreate(deferredSavedState)
                deferredSavedState = null
                registerReceivers()
                setupModelAndViewModels()
            }
            runPendingInit()
        }
    }

    fun registerReceivers() {
        // Already-registered receivers are left alone, so any mix of startup paths registers each
        // one once.
        if (installReceiverRegistered && networkReceiverRegistered) {
            return
        }
        val filter = IntentFilter()
        filter.addAction("android.intent.action.PACKAGE_ADDED")
        filter.addAction("android.intent.action.PACKAGE_REMOVED")
        // Package broadcasts carry package: data URIs, so without this data scheme the filter
        // would not match them.
        filter.addDataScheme("package")
        if (!installReceiverRegistered) {
            val receiver = installReceiver
            // From API 33, registerReceiver gets an explicit export flag: exported for package
            // changes and not exported for Wi-Fi state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                applicationContext.registerReceiver(receiver, filter)
            }
            installReceiverRegistered = true
        }
        val networkFilter = IntentFilter()
        networkFilter.addAction("android.net.wifi.STATE_CHANGE")
        if (!networkReceiverRegistered) {
            val receiver = networkReceiver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.registerReceiver(receiver, networkFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                applicationContext.registerReceiver(receiver, networkFilter)
            }
            networkReceiverRegistered = true
        }
    }

    /**
     * Guarded by launcherReady and initScheduled, so it runs once per instance after the launcher
     * is ready. It either defers the model for the walkthrough or loads it and the notification
     * panel, then starts the Play Services request, background tasks and view models.
     */
    fun setupModelAndViewModels() {
        if (!launcherReady) {
            return
        }
        if (initScheduled) {
            return
        }
        initScheduled = true
        if (launcherReady) {
            // The model is deferred only when no walkthrough-finished callback has arrived and the
            // walkthrough is incomplete. The content root is made transparent and stays hidden
            // until onLauncherModelFinished fades in the launcher view.
            if (!postLoadRunnableQueued && !WalkthroughState.isWalkthroughComplete(applicationContext)) {
                Timber.f("PERF_TRACE \u25b6 Walkthrough in progress - deferring initLauncherModel() / initCustomNotifPanel()")
                deferredInitPending = true
                val root = contentRoot
                if (root != null) {
                    root.alpha = 0.0f
                }
            } else {
                initLauncherModel()
                initCustomNotifPanel()
            }
        }
        // Same Play Services request as in onResume, started only when the services report
        // SUCCESS; one listener object receives both completion and failure.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            val listener = PlayServicesResultHandler(this)
            PlayServicesClient.getInstance().requestTask().addOnCompleteListener(PlayServicesTaskListener(listener))
                .addOnFailureListener(PlayServicesTaskListener(listener))
        }
        val executor = LauncherExecutors.threadPool
        executor.execute(StartupTask(9))
        // Both tasks run on the shared thread pool, after the model load has been started or
        // deferred.
        executor.execute(MainLauncherTask(this, 2))
        // The view models are created only when the application's dependencies are present.
        // Otherwise launcherViewModel stays null.
        if ((LauncherApp.instance.applicationContext as LauncherApp).dependencies() != null) {
            val repository =
                (LauncherApp.instance.applicationContext as LauncherApp).dependencies()!!.repository as AppRepository
            val launcherFactory = LauncherViewModelFactory(repository, 1)
            // The view models come from this activity's viewModelStore, so the same instances
            // survive configuration changes. The same factory class builds both, with 1 for the
            // launcher model and 0 for the Shield model.
            launcherViewModel = ViewModelProvider(
                viewModelStore,
                launcherFactory,
                defaultViewModelCreationExtras
            )[LauncherViewModel::class.java]
            val shieldFactory = LauncherViewModelFactory(repository, 0)
            val shieldViewModel = ViewModelProvider(
                viewModelStore,
                shieldFactory,
                defaultViewModelCreationExtras
            )[ShieldViewModel::class.java]
            // Observed with this activity as lifecycle owner, so updates arrive only while the
            // activity is started.
            launcherViewModel!!.uiState.observe(this, LauncherStateObserver(this))
        }
    }

    /**
     * Same all-apps update as in bindAppsAdded, but the application's activityList is not touched
     * here. If waitUntilResume queues BindAppsUpdatedTask, nothing is updated now.
     */
    override fun bindAppsUpdated(packageNames: ArrayList<ItemInfo?>) {
        if (!waitUntilResume(false, BindAppsUpdatedTask(this, packageNames, false, 24))) {
            val allApps = appsView
            if (allApps != null) {
                if (AppState.getInstance().remoteConfig.flags.isEnabled("hide_launcher_icons_all_apps")) {
                    AllAppsContainerView.filterLauncherIcons(packageNames)
                }
                allApps.appsList.addOrUpdateApps(packageNames)
                val adapter = allApps.adapter!!
                adapter.refresh()
            }
        }
        Timber.a("Apps Updated")
    }

    /**
     * Intent action strings matched in onNewIntent, navigation-mode cache state shared by all
     * instances, request codes and ad placement keys.
     */
    companion object {
        const val ACTION_ADD_AV_SCAN_SHORTCUT = "com.applock.launcher.action.ADD_AV_SCAN_SHORTCUT"
        const val ACTION_DELETE_AV_SCAN_SHORTCUT =
            "com.applock.launcher.action.DELETE_AV_SCAN_SHORTCUT"
        const val ACTION_ADD_WIFI_SHORTCUT = "com.applock.launcher.action.ADD_WIFI_SHORTCUT"
        const val ACTION_DELETE_WIFI_SHORTCUT =
            "com.applock.launcher.action.DELETE_WIFI_SHORTCUT"
        const val ACTION_ENABLE_NEWS = "com.applock.launcher.action.ENABLE_NEWS"
        const val ACTION_DISABLE_NEWS = "com.applock.launcher.action.DISABLE_NEWS"
        const val ACTION_RETURN_SHIELD = "com.applock.launcher.action.RETURN_SHIELD"
        const val ACTION_SET_DEFAULT_LAUNCHER = "action_set_default_launcher"
        const val ACTION_VIEW_SHIELD = "com.applock.launcher.action.VIEW_SHIELD"
        const val ACTION_VIEW_SHIELD_HIDE_APPS =
            "com.applock.launcher.action.VIEW_SHIELD_HIDE_APPS"
        const val ACTION_VIEW_SWIPE_RIGHT_FROM_APP_DRAWER =
            "com.applock.launcher.action.VIEW_SWIPE_RIGHT_FROM_APP_DRAWER"

        /**
         * Cached result of getNavigationMode, shared across instances and volatile so other
         * threads see it.
         */
        @JvmField
        @Volatile
        var lastNavigationMode: String? = null

        /**
         * elapsedRealtime of the last navigation mode lookup, which measures the cache's age.
         */
        @JvmField
        @Volatile
        var lastNavigationModeTime: Long = 0L
        /**
         * 60_000 ms keeps a cached navigation mode for one minute.
         */
        private const val NAV_MODE_CACHE_TTL_MS = 60_000L
        /**
         * Request code routed to the Shield lockscreen dialog in onActivityResult.
         */
        private const val REQUEST_CODE_NOTIFICATION_SETTINGS = 5271
        /**
         * Request code for the default-launcher role request.
         */
        private const val REQUEST_CODE_DEFAULT_LAUNCHER_ROLE = 9872

        /**
         * The eight placement names whose caps buildInterstitialFrequencyCaps reads from remote
         * config.
         */
        @JvmField
        val placementKeys: List<String> = listOf(
            "antivirus_view_placement",
            "app_lock_list_placement",
            "hide_apps_placement",
            "locked_app_login_placement",
            "news_tab_placement",
            "notification_panel_placement",
            "search_activity_placement",
            "wifi_scanner_view_placement",
        )

        /** Detects the navigation bar mode. The result is cached for 60 seconds. */
        @JvmStatic
        fun getNavigationMode(context: Context): String? {
            // With a mode read at elapsedRealtime 1,000, calls before 61,000 reuse it. A null
            // cached value always forces a fresh read.
            val now = SystemClock.elapsedRealtime()
            if (lastNavigationMode != null &&
                now - lastNavigationModeTime < NAV_MODE_CACHE_TTL_MS
            ) return lastNavigationMode
            try {
                // A missing navigation_mode setting gives the default -1, which maps to "Unknown".
                val mode = Settings.Secure.getInt(
                    context.contentResolver,
                    "navigation_mode",
                    -1
                )
                lastNavigationMode = when (mode) {
                    0 -> "3-button"
                    1 -> "2-button"
                    2 -> "Gesture"
                    else -> "Unknown"
                }
            } catch (e: Exception) {
                Timber.j(e, "error")
                lastNavigationMode = "Unknown"
            }
            lastNavigationModeTime = now
            return lastNavigationMode
        }

        /** Interstitial frequency caps from remote config, keyed per placement. */
        @JvmStatic
        fun buildInterstitialFrequencyCaps(): HashMap<String, String> {
            // Always produces one entry per placement key, eight in all. For example,
            // news_tab_placement becomes inter_freq_cap_news_tab_placement, holding the remote
            // value as text.
            val map = HashMap<String, String>()
            for (key in placementKeys) {
                val value = AppState.getInstance().remoteConfig.getValue(key).toString()
                map["inter_freq_cap_$key"] = value
            }
            return map
        }
    }
}
