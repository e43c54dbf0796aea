package app.dao

import ads.Product
import android.app.Application
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The analytics client posts an event, with the collected device data and the product ids, to the events stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsDaoEventsTest {

    companion object {
        @JvmStatic @BeforeClass fun start() { StubServer.start() }
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    @Test
    fun sentEventReachesTheEventsEndpoint() {
        val context = RuntimeEnvironment.getApplication()
        val dao = AdsDao(context, Product(context, "pub7", "sub3"), OkHttpClient())
        StubServer.events.clear()

        dao.sendEvent("app_open", mapOf("EventSource" to "test"))

        val deadline = System.currentTimeMillis() + 10_000
        while (StubServer.events.none { it.contains("app_open") } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val event = JsonParser.parseString(StubServer.events.first { it.contains("app_open") }).asJsonObject
        assertEquals("app_open", event["event"].asString)
        assertEquals("test", event["EventSource"].asString)
        assertEquals("pub7", event["pubid"].asString)
        assertEquals("sub3", event["subid"].asString)
        assertTrue(event["uuid"].asString.isNotEmpty())
    }
}
