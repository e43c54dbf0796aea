package ads.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dravirio.home.R
import ads.interstitial.InterstitialAdController
import app.adapter.NativeAdViewHolder
import app.ads.AdContent
import app.ads.AdItem
import app.ads.AdPlacement2
import app.analytics.AdPlacementIds
import app.analytics.AdsSdkInitializer
import app.brarono.KeywordsSuccess
import app.util2.ActivityHelper
import com.dravirio.home.LauncherApp
import com.dravirio.home.MainLauncher
import com.dravirio.home.WallpaperManagerShadow
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.util.ConsentManager
import com.dravirio.home.search.SearchTestSupport
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import com.dravirio.home.shield.ui.fragments.HomeFragment
import com.google.android.material.chip.Chip
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
        SearchTestSupport.initWork()
        app.getSharedPreferences(PreferenceUtils.getPrefsName(app), Context.MODE_PRIVATE).edit()
            .putInt("pref_shield_walkthrough_status", 0).commit()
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

    /** Job 2: a featured article's click arms the search feed's interstitial; back on the feed the in-house ad server's one shows, and its cap holds the next one back. */
    @Test
    fun searchInterstitialShowsFromTheAdServerAndItsCapHoldsTheNext() {
        SearchTestSupport.startServer() // and a validated network, which the feed waits for
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().visible()
        val feed = search.get().searchView.adFeedPagerAdapter!!.getItem(0) as AdFeedFragment
        fun openArticleAndComeBack() {
            val list = feed.binding!!.recyclerView
            fun articleRow(): View? {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                return (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { feed.feedItems.getOrNull(list.getChildAdapterPosition(it)) is AdContent }
            }
            var row: View? = null
            assertTrue(idleUntil { articleRow()?.also { row = it } != null })
            row!!.performClick()
            assertEquals(BrowserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            search.pause().resume()
        }

        openArticleAndComeBack()
        val shown = shadowOf(app).nextStartedActivity
        assertEquals(AppViewInterstitialActivity::class.java.name, shown.component!!.className)
        val interstitial = Robolectric.buildActivity(AppViewInterstitialActivity::class.java, shown).setup().get()
        assertTrue(idleUntil { interstitial.adapter.currentList.isNotEmpty() })
        assertEquals(listOf("photo editor", "fitness tracker"), interstitial.adapter.currentList.map { it.keyword })

        openArticleAndComeBack()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Job 5: use_admob steers the interstitial's network: AppLovin MAX while off, AdMob once the fetched config turns it on. */
    @Test
    fun useAdmobFlagSteersTheInterstitialNetwork() {
        val host = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        fetchTemplate("{\"use_admob\": \"false\", \"inter_av\": \"inter-av\"}")
        val maxAd = InterstitialAdController(host, AdPlacement2.SHIELD_ANTIVIRUS_VIEW)
        assertNotNull(maxAd.applovinAd)
        assertNull(maxAd.slotId)

        fetchTemplate("{\"use_admob\": \"true\", \"inter_av\": \"inter-av\"}")
        val admobAd = InterstitialAdController(host, AdPlacement2.SHIELD_ANTIVIRUS_VIEW)
        assertNull(admobAd.applovinAd)
        assertNotNull(admobAd.slotId)
        fetchTemplate(String(java.io.File("stubs/data/remoteconfig/template.json").readBytes()))
    }

    /** The start also refreshes the own config documents from the config URL (here the stand-in server) and saves them. */
    @Test
    fun startSavesTheRefreshedConfigDocuments() {
        assertTrue(idleUntil { ActivityHelper.loadConfig(app)?.nativeInterstitial != null && ActivityHelper.loadConfig(app)?.suggestedSearch != null })
        val config = ActivityHelper.loadConfig(app)!!
        assertEquals(1L, config.suggestedSearch!!.config!!.enabled)
        assertEquals(300000L, config.nativeInterstitial!!.refreshInterval)
    }

    /** Opens the search screen (as [intent] asks) and scrolls its feed until a further page brings a native ad slot. */
    private fun feedAdSlot(intent: Intent?): NativeAdViewHolder {
        SearchTestSupport.startServer()
        startLauncher() // the home screen asks for consent, which the ad networks wait for
        assertTrue(idleUntil { ConsentManager.isConsentReady.get() })
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().visible()
        val feed = search.get().searchView.adFeedPagerAdapter!!.getItem(0) as AdFeedFragment
        val list = feed.binding!!.recyclerView
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        // scrolled to its end page after page, until a page brings the slot
        assertTrue(idleUntil { layOut(); list.scrollToPosition(feed.feedItems.size - 1); feed.feedItems.any { it is AdItem } })
        val slot = feed.feedItems.indexOfFirst { it is AdItem }
        list.scrollToPosition(slot); layOut()
        return list.findViewHolderForAdapterPosition(slot) as NativeAdViewHolder
    }

    /** Job 3: a further page of the search feed gets a native ad slot, which the in-house ad server fills; a tap opens the ad. */
    @Test
    fun feedNativeAdSlotIsFilledByTheAdServerAndATapOpensIt() {
        val holder = feedAdSlot(null)
        assertTrue(idleUntil { holder.binding.adContainer.visibility == View.VISIBLE })
        assertEquals("weather radar", holder.nativeUnit!!.keyword)

        holder.binding.adContainer.getChildAt(0).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith(StubServer.start().baseUrl() + "/search?q=weather+radar"))
    }

    /** The ad row's Open button opens the ad's target, as a tap on its headline does. */
    @Test
    fun feedNativeAdOpenButtonOpensItsTarget() {
        val holder = feedAdSlot(null)
        assertTrue(idleUntil { holder.binding.adContainer.visibility == View.VISIBLE })
        val open = holder.binding.adContainer.findViewById<TextView>(R.id.item_native_feed_adp_ad_item1)
        assertEquals("Open", open.text.toString())
        open.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith(StubServer.start().baseUrl() + "/search?q=weather+radar"))
    }

    /** The control center's feed has no native placement of its own: its slot's load fails and the slot stays out of sight. */
    @Test
    fun feedAdSlotWhoseLoadFailsStaysOut() {
        val intent = Intent(app, SearchActivity::class.java).putExtra("open_source", AdPlacement2.CONTROL_CENTER_FEED.location)
        val holder = feedAdSlot(intent)
        assertEquals("", holder.adUrl)
        idleUntil(3000) { false }
        assertNull(holder.nativeUnit)
        assertEquals(View.GONE, holder.binding.adContainer.visibility)
    }

    /** Serves [template] as the remote config and fetches it as the start does, until it is active. */
    private fun fetchTemplate(template: String) {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/data/remoteconfig/template.json") { exchange ->
            val body = template.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val base = System.getProperty("stub.server.url")
        System.setProperty("stub.server.url", "http://127.0.0.1:" + server.address.port)
        try {
            val before = AdFlags.getConfig().info.fetchTimeMillis
            val listener = RemoteConfigFetchListener(null)
            AdFlags.getConfig().fetch().addOnCompleteListener(listener).addOnFailureListener(listener)
            assertTrue(idleUntil { AdFlags.getConfig().info.fetchTimeMillis > before })
        } finally {
            System.setProperty("stub.server.url", base)
            server.stop(0)
        }
    }
}
