package app.brarono

import android.app.Application
import com.quarevel.adp.brarono.BraroNoUnit
import com.quarevel.adp.brarono.TrendingKeywordManager
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.AdServerHandler
import stubserver.StubServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** The keyword block loads its keywords from the ad server stand-in and reports each impression back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeywordBlockTest {
    private lateinit var server: HttpServer
    private lateinit var adServer: AdServerHandler
    private lateinit var baseUrl: String

    @Before
    fun startServer() {
        StubServer.stop()
        adServer = AdServerHandler(File("stubs/data/adp/inventory.tsv"))
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/ad/", adServer)
        server.start()
        baseUrl = "http://127.0.0.1:" + server.address.port
    }

    @After
    fun stopServer() {
        server.stop(0)
        StubServer.stop()
    }

    private class Outcome : KeywordsCallback {
        var keywords: List<*>? = null
        var failed = false
        override fun onSuccess(list: List<*>) { keywords = list }
        override fun onFailure() { failed = true }
    }

    @Test
    fun keywordsLoadAndImpressionsPost() = runBlocking {
        val outcome = Outcome()
        TrendingKeywordManager(baseUrl).loadAds("keyword_block-search_activity_placement", 5, null, HashMap(), BraroNoAdCallback(outcome))

        val keywords = outcome.keywords!!.map { it as BraroNoUnit }
        assertEquals(5, keywords.size)
        assertEquals("cheap flights", keywords[0].keyword)
        assertTrue(keywords[0].clickUrl!!, keywords[0].clickUrl!!.startsWith("$baseUrl/search?q=cheap+flights"))

        keywords[1].recordImpression()
        assertEquals(listOf("{\"E\":\"keyword_block-search_activity_placement:2\"}"), adServer.impressions)
    }

    @Test
    fun unreachableServerReportsFailure() = runBlocking {
        server.stop(0)
        val outcome = Outcome()
        TrendingKeywordManager(baseUrl).loadAds("keyword_block-search_activity_placement", 5, null, HashMap(), BraroNoAdCallback(outcome))
        assertTrue(outcome.failed)
    }

    @Test
    fun theSettingPointsTheAdDomainAtTheStandInServer() = runBlocking {
        StubServer.start()
        val outcome = Outcome()
        TrendingKeywordManager("https://ads.example").loadAds("keyword_block-search_activity_placement", 3, null, HashMap(), BraroNoAdCallback(outcome))
        assertEquals(listOf("cheap flights", "online degrees", "car insurance quotes"), outcome.keywords!!.map { (it as BraroNoUnit).keyword })
    }
}
