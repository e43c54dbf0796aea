/*
 * Loads keyword units for a placement through a shared repository and publishes the result as a
 * UiState on keywordsFlow. fetchKeywords sets the base uiState to Loading and then calls the
 * repository inside viewModelScope. The repository callback sets keywordsFlow to Success with the
 * units or to Error. An exception thrown out of the repository call also produces Error. The
 * nested factory builds the view model from a Context.
 */
package com.veldaren.rocketl.ads.brarono

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.veldaren.rocketl.studiobase.BaseViewModel
import com.rm.adsconfig.adp.brarono.BraroNoUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BraroNoViewModel constructor(context: Context) : BaseViewModel<UiState>() {

    private val repository: BraroNoRepository = BraroNoRepository.getInstance(context)
    /**
     * Starts at Loading, so collectors get a value before any fetch completes.
     */
    private val _keywordsFlow = MutableStateFlow<UiState>(UiState.Loading)
    val keywordsFlow: StateFlow<UiState> = _keywordsFlow

    fun fetchKeywords(placementId: String, placement: String) {
        uiState.value = UiState.Loading
        viewModelScope.launch {
            try {
                repository.fetchKeywords(placementId, placement, object : BraroNoRepository.KWBCallback{
                    override fun onKeywordsLoaded(buzzWordAds: List<BraroNoUnit>?) {
                        // A null list becomes an empty Success, so observers never receive null
                        // here.
                        _keywordsFlow.value = UiState.Success(buzzWordAds.orEmpty().toMutableList())
                    }

                    override fun onKeywordsFailedToLoad() {
                        _keywordsFlow.value = UiState.Error("Failed to load keywords")
                    }
                })
            } catch (e: Exception) {
                // Only exceptions thrown out of the fetch call itself land here, while reported
                // failures arrive through onKeywordsFailedToLoad.
                _keywordsFlow.value = UiState.Error("Failed to load keywords")
            }
        }
    }


    class KwbViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Any requested class assignable from BraroNoViewModel gets one; other classes
            // throw.
            if (modelClass.isAssignableFrom(BraroNoViewModel::class.java)) {
                return BraroNoViewModel(context = context) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel Class")
            }
        }
    }
}
