package analytics

import android.net.Uri
import app.dao.AppsDao
import com.google.gson.JsonObject
import i6.ScanListener
import io.sentry.config.a_2
import mb.r_2
import mb.w_2
import mb.x_2
import mb.y_2
import java.util.LinkedHashMap

internal fun sendEvent(httpClient: AppsDao, params: LinkedHashMap<String, String>) {
    val ub = Uri.parse("https://10440.events.example/app/launcher/event").buildUpon()
    val json = JsonObject()
    for (entry in params.entries)
        json.addProperty(entry.key, entry.value)

    val jsonType: r_2 = ScanListener.mediaTypeOf("application/json; charset=utf-8")
    val requestBody: y_2 = a_2.h(json.toString(), jsonType)
    val builder = w_2()
    builder.f(ub.toString())
    builder.e(requestBody)
    val re: x_2 = builder.b()
    httpClient.taskRunner.b(re).e()
}
