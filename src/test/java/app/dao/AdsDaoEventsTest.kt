package app.dao

import ads.Product
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The analytics client posts an event, with the collected device data and the product ids, to the events stand-in;
 * without consent the address fields stay out.
 */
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

        val event = awaitEvent("app_open")
        assertEquals("app_open", event["event"].asString)
        assertEquals("test", event["EventSource"].asString)
        assertEquals("pub7", event["pubid"].asString)
        assertEquals("sub3", event["subid"].asString)
        assertTrue(event["uuid"].asString.isNotEmpty())
        // No consent answer and an unknown location: the address fields are left out.
        assertFalse(event.has("remoteIp"))
        assertFalse(event.has("advId"))
    }

    @Test
    fun eventObjectCarriesItsKindAndParams() {
        val context = RuntimeEnvironment.getApplication()
        val dao = AdsDao(context, Product(context, "pub7", "sub3"), OkHttpClient())
        StubServer.events.clear()

        dao.send(Event("search_open", EventType.Click, EventLevel.Info, EventStatus.Active, "bar", hashMapOf("q" to "cats")))

        val event = awaitEvent("search_open")
        assertEquals("Click", event["eventType"].asString)
        assertEquals("bar", event["EventSource"].asString)
        assertEquals("cats", event["q"].asString)
    }

    private fun awaitEvent(name: String): JsonObject {
        val deadline = System.currentTimeMillis() + 10_000
        while (StubServer.events.none { it.contains(name) } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return StubServer.events.map { JsonParser.parseString(it).asJsonObject }.first { it["event"].asString == name }
    }
}
