package com.dravirio.home.localsearch.viewmodel

import app.search.model.AppResult
import app.search.model.UrlItem
import app.search2.SuggestedSearchRepository
import com.dravirio.home.localsearch.model.HistorySuggestionItem

// The search jobs hand their results to the repository's LiveData here, on the main thread.

fun publishSuggestions(repository: SuggestedSearchRepository, items: List<UrlItem>) {
    repository.urlsLiveData.value = items
}

fun publishHistory(repository: SuggestedSearchRepository, items: List<HistorySuggestionItem>) {
    repository.historyLiveData.value = items
}

fun publishApps(repository: SuggestedSearchRepository, items: List<AppResult>) {
    repository.appsLiveData.value = items
}
