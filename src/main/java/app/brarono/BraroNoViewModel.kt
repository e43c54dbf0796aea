package app.brarono

import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class BraroNoViewModel (context: Context ) : BaseViewModel() {

    private val keywordRepository = KeywordRepository.getInstance(context)

    // Current keyword loading state
    val keywordsState = MutableStateFlow<BraroNoBase>(AppListStore)
    val keywords: StateFlow<BraroNoBase> = keywordsState

    // Exception Handler to manage coroutine exceptions
    private val exceptionHandler = KeywordExceptionHandler(this)

    // Function to fetch keywords using the repository
    fun loadKeywords(placementId: String, placement: String) {

        // KeywordStateStore is set to AppListStore before the fetch starts, so it holds that state
        // while the request runs.
        KeywordStateStore.update(AppListStore)

        // Use the exception handler with viewModelScope for automatic cancellation on ViewModel clear
        viewModelScope.launch(exceptionHandler) {

                try {
                    keywordRepository.fetchKeywords(placementId, placement, KeywordRepository(this@BraroNoViewModel))

                } catch (e: Exception) {
                    Timber.e(e, "Error fetching keywords: ${e.message}")
                    // A failure replaces the state with KeywordsError. A null exception message is
                    // printed as "null" in the text.
                    keywordsState.value = KeywordsError("Failed to load keywords: ${e.message}")
                }
            }

    }

    override fun onCleared() {
        // Called when the ViewModel is being cleared; no need for manual scope cancellation
        Timber.a("BraroNoViewModel onCleared called")
    }
}
