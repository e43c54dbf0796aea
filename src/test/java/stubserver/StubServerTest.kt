package stubserver

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class StubServerTest {
    @After
    fun stop() = StubServer.stop()

    private fun get(url: String): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        val code = connection.responseCode
        val stream = if (code < 400) connection.inputStream else connection.errorStream
        return code to stream.bufferedReader().readText()
    }

    @Test
    fun handlersAnswerUnderTheirPathAndTheBaseUrlIsPublished() {
        val server = StubServer.start()
        server.handle("/echo") { exchange ->
            StubServer.respond(exchange, 200, "text/plain", "q=" + StubServer.query(exchange)["q"])
        }
        assertEquals(server.baseUrl(), System.getProperty(StubServer.BASE_URL_PROPERTY))
        assertEquals(200 to "q=a b", get(server.baseUrl() + "/echo?q=a%20b"))
    }

    @Test
    fun dataFilesAreServedAndNothingOutsideTheFolder() {
        val dir = File(System.getProperty(StubServer.DATA_PROPERTY, "stubs/data"))
        dir.mkdirs()
        val file = File.createTempFile("served", ".txt", dir)
        try {
            file.writeText("threat list")
            val base = StubServer.start().baseUrl()
            assertEquals(200 to "threat list", get(base + "/data/" + file.name))
            assertEquals(404, get(base + "/data/../pom.xml").first)
            assertEquals(404, get(base + "/data/missing.txt").first)
        } finally {
            file.delete()
        }
    }
}
