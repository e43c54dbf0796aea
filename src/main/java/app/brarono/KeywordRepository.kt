package app.brarono

import android.content.Context
import com.quarevel.adp.brarono.TrendingKeywordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeywordRepository : KeywordsCallback, BraroNoLoader {
    val source: Any

    constructor(viewModel: BraroNoViewModel) {
        this.source = viewModel
    }

    /**
     * The callbacks below cast source to BraroNoViewModel, so they throw ClassCastException
     * on an instance built here.
     */
    constructor() {
        this.source = TrendingKeywordManager("https://ads.example")
    }

    override val adManager: Any
        get() = source

    suspend fun fetchKeywords(keyword: String, type: String, callback: KeywordsCallback) {
        withContext(Dispatchers.IO) {
            loadBraroNoAd(type, this@KeywordRepository, keyword, callback)
        }
    }

    override fun onFailure() {
        // Failure is published as a KeywordsError state.
        (this.source as BraroNoViewModel).keywordsState.value = KeywordsError("Failed to load keywords")
    }

    override fun onSuccess(list: List<*>) {
        (this.source as BraroNoViewModel).keywordsState.value = KeywordsSuccess(list)
    }

    companion object {
        val lock = Any()
        @Volatile
        var instance: KeywordRepository? = null // singleton

        fun getInstance(context: Context): KeywordRepository =
            instance ?: synchronized(lock) {
                instance ?: KeywordRepository().also { instance = it }
            }
    }
}
