/*
 * Closed set of keyword load states: loading, failed with a message, or loaded with its units.
 */
package com.veldaren.rocketl.ads.brarono

import com.rm.adsconfig.adp.brarono.BraroNoUnit

sealed class UiState {
    object Loading: UiState()
    data class Error(val message: String): UiState()
    data class Success(val keywordsList: List<BraroNoUnit>): UiState()

}
