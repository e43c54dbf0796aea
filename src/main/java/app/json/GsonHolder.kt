package app.json

import com.google.gson.Gson

/** The one Gson the app's JSON columns and bundles are written and read with. */
object GsonHolder {
    @JvmField
    val gson: Gson = Gson()
}
