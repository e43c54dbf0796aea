package ads.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import app.ads.AdPlacement2
import app.analytics.AdPlacementIds
import app.analytics.AdsSdkInitializer
import app.brarono.KeywordsSuccess
import com.dravirio.home.LauncherApp
import com.dravirio.home.MainLauncher
import com.dravirio.home.WallpaperManagerShadow
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.shield.ui.fragments.HomeFragment
import com.google.android.material.chip.Chip
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceUtils
import stubserver.StubServer
import java.time.Duration

/** The ad and remote-config jobs, from the program's start (the stand-in server is there before the Application starts). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperManagerShadow::class])
class AdJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StubServer.start() }
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private var started = 0L

    @Before
    fun device() {
        started = System.currentTimeMillis() - 60_000
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        app.getSharedPreferences(PreferenceUtils.getPrefsName(app), Context.MODE_PRIVATE).edit()
            .putInt("pref_shield_walkthrough_status", 0).commit()
        // the networks' setup is once per process; each test is a fresh start
        AdsSdkInitializer.amazonInitialized.set(false)
    }

    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(LauncherApp.workerHandler.looper).idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return done()
    }

    private fun startLauncher(): MainLauncher {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        return Robolectric.buildActivity(MainLauncher::class.java, home).setup().get()
    }

    private fun homeFragment(launcher: MainLauncher): HomeFragment {
        lateinit var home: HomeFragment
        assertTrue(idleUntil {
            val shield = launcher.supportFragmentManager.findFragmentByTag("shield_main_view_fragment")
            (shield?.childFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment?)?.also { home = it } != null
        })
        return home
    }

    /** Job 1: the start fetches the remote config; the networks are set up and the placements' ids come from it. */
    @Test
    fun startFetchesTheRemoteConfigAndTheKeywordRequestCarriesItsPlacement() {
        val launcher = startLauncher()
        // use_admob is off in the config: the networks set up are AppLovin MAX with Amazon APS
        assertTrue(idleUntil { AdFlags.getConfig().info.fetchTimeMillis > started && AdsSdkInitializer.amazonInitialized.get() })
        assertEquals("native-minus-one-screen", AdPlacementIds.getNativeId(AdPlacement2.SHIELD_CONTROL_CENTER_VIEW))
        assertEquals("inter-search-feed", AdPlacementIds.getInterstitialId(AdPlacement2.SEARCH))

        val home = homeFragment(launcher)
        assertEquals("keyword_block-shield_control_center_placement", home.braroNoText)
        assertTrue(idleUntil { home.braroNoViewModel.keywords.value is KeywordsSuccess })
    }

    /** Job 4: the control center's keyword block shows the stand-in's keywords; a tapped one opens its search. */
    @Test
    fun keywordBlockShowsItsKeywordsAndATapOpensTheSearch() {
        val home = homeFragment(startLauncher())
        val block = home.binding!!.homeBrarono
        assertTrue(idleUntil { block.childCount > 0 })
        val chip = block.getChildAt(0) as Chip
        assertEquals("Cheap flights", chip.text.toString())

        chip.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        assertTrue(started.dataString!!, started.dataString!!.startsWith(StubServer.start().baseUrl() + "/search?q=cheap+flights"))
        assertEquals("shield_control_center_placement", started.getStringExtra("source"))
    }
}
