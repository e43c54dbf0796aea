package app.json

import org.json.JSONObject

object JsonHelper {
    /** The string under key, or null when the key is missing or holds JSON null. */
    fun optStringOrNull(key: String, json: JSONObject): String? =
        if (json.isNull(key)) null else json.optString(key)
}
