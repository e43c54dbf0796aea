/*
 * Performs a synchronous GET with a newly built OkHttp client and returns the response body as
 * text. Non-2xx responses still return their body, and it returns null when the call throws or the
 * body is missing.
 */
package fetch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

suspend fun HttpFetchCoroutine(url: String, token: String, tag: String, label: String): String? {
    val req = Request.Builder().url(url).method("GET", null).build()
    var resp: okhttp3.Response? = null
    var body: String? = null
    try {
        val log = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val client = OkHttpClient.Builder().addInterceptor(log).writeTimeout(60, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build()
        resp = client.newCall(req).execute()
        body = resp.body?.string()
    } catch (e: Exception) {
        // A failed request yields a null body
    } finally {
        // Closing here also runs when reading the body fails.
        resp?.close()
    }
    return body
}
