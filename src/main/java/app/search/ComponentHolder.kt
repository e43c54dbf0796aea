package app.search

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * One shared handle to the search settings ("settings" preferences: the search engine URL under
 * "SearchEngineUrl", the "GoogleSearchSuggestions" switch).
 */
class ComponentHolder private constructor(application: Application) {
    @JvmField
    val payload: SharedPreferences = application.getSharedPreferences("settings", Context.MODE_PRIVATE)

    companion object {
        @Volatile
        private var instance: ComponentHolder? = null

        /**
         * Only the first call creates the holder; the application passed on later calls is ignored.
         */
        @JvmStatic
        fun getInstance(application: Application): ComponentHolder =
            instance ?: synchronized(this) {
                instance ?: ComponentHolder(application).also { instance = it }
            }
    }
}
