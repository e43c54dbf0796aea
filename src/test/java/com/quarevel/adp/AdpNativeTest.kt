package com.quarevel.adp

import android.app.Application
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.quarevel.AdErrorCode
import com.quarevel.AdListener
import com.quarevel.adp.interstitial.AdpInterstitialManager
import com.quarevel.adp.interstitial.AdpInterstitialResponse
import com.quarevel.adp.nativead.AdpNativeManager
import com.quarevel.adp.nativead.AdpNativeUnit
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AdServerHandler
import stubserver.StubServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** In-house native and app-view interstitial ads load from the ad server stand-in into their slot view; a click opens the ad; no fill reports failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdpNativeTest {
    private var server: HttpServer? = null

    private fun start(inventory: File): String {
        StubServer.stop()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/ad/", AdServerHandler(inventory))
        s.start()
        server = s
        return "http://127.0.0.1:" + s.address.port
    }

    @After
    fun stop() {
        server?.stop(0)
        StubServer.stop()
    }

    private class Outcome : AdpAdManager.AdManagerCallback {
        var ads: List<*>? = null
        var error: AdErrorCode? = null
        override fun onAdsFailedToLoad(errorCode: AdErrorCode) { error = errorCode }
        override fun onAdsLoaded(data: Any?) { ads = if (data is AdpInterstitialResponse) data.ads else data as List<*> }
    }

    @Test
    fun nativeAdFillsItsSlotAndClickOpensIt() = runBlocking {
        // The callers' ad domain, pointed at the stand-in server by the setting.
        val base = StubServer.start().baseUrl()
        val outcome = Outcome()
        AdpNativeManager("https://adprovider.example").loadAds("native_ad-news_tab_placement", 2, null, HashMap(), outcome)
        val ads = outcome.ads!!.map { it as AdpNativeUnit }
        assertEquals(2, ads.size)
        assertNull(outcome.error)

        val context = RuntimeEnvironment.getApplication()
        val slot = LinearLayout(context)
        val headline = TextView(context).apply { tag = "headlineView" }
        val keyword = TextView(context).apply { tag = "keywordView" }
        slot.addView(headline)
        slot.addView(keyword)
        var clicks = 0
        ads[0].adListener = object : AdListener() {
            override fun onAdClicked() { clicks++ }
        }
        ads[0].wrapView(context, slot, true)
        assertEquals("Sky Watch", headline.text.toString())
        assertEquals("weather radar", keyword.text.toString())

        slot.performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith("$base/search?q=weather+radar"))
        assertEquals(1, clicks)
    }

    @Test
    fun noFillLeavesTheSlotOut() = runBlocking {
        val inventory = File.createTempFile("inventory", ".tsv")
        inventory.writeText(File("stubs/data/adp/inventory.tsv").readLines().filterNot { it.startsWith("native\t") }.joinToString("\n"))
        val outcome = Outcome()
        AdpNativeManager(start(inventory)).loadAds("native_ad-news_tab_placement", 2, null, HashMap(), outcome)
        assertNull(outcome.ads)
        assertEquals(AdErrorCode.NO_INVENTORY, outcome.error)
    }

    @Test
    fun appViewInterstitialAdsLoad() = runBlocking {
        val outcome = Outcome()
        AdpInterstitialManager(start(File("stubs/data/adp/inventory.tsv"))).loadAds("app_view_interstitial-walkthrough_placement", 4, null, HashMap(), outcome)
        assertEquals(listOf("photo editor", "fitness tracker"), outcome.ads!!.map { (it as com.quarevel.adp.interstitial.AdpInterstitialUnit).keyword })
    }
}
