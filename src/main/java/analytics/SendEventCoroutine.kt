/*
 * Posts the parameters as one flat JSON object of string properties to the event endpoint. It
 * blocks until the response arrives, then closes the response without checking its status.
 */
package analytics

import android.net.Uri
import app.dao.AdsDao
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.LinkedHashMap

/**
 * Because execute is synchronous, this must not be called on Android's main thread.
 */
internal fun sendEvent(httpClient: AdsDao, params: LinkedHashMap<String, String>) {
    // The setting stub.server.url, when set, points the events at the local stand-in server.
    val ub = Uri.parse(System.getProperty("stub.server.url", "https://10440.events.example") + "/app/launcher/event").buildUpon()
    val json = JsonObject()
    // Properties are added in the LinkedHashMap's insertion order.
    for (entry in params.entries)
        json.addProperty(entry.key, entry.value)

    val jsonType: MediaType = "application/json; charset=utf-8".toMediaType()
    val requestBody: RequestBody = json.toString().toRequestBody(jsonType)
    val builder = Request.Builder()
    builder.url(ub.toString())
    builder.post(requestBody)
    val re: Request = builder.build()
    (httpClient.taskRunner2 as OkHttpClient).newCall(re).execute().close()
}
