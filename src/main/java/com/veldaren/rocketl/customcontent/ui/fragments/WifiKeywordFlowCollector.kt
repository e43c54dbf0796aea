/*
 * Collects keyword-loading UI state for the Wi-Fi scanner fragment. On Success it passes the
 * keywords and the keyword placement id to the scan view's keyword block. Loading is ignored, and
 * Error is only logged.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import com.veldaren.rocketl.ads.brarono.UiState

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class WifiKeywordFlowCollector(
    private val fragment: WifiScannerFragment
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            is UiState.Loading -> {
            }
            is UiState.Success -> {
                // The binding is nullable, so keywords that arrive after the view is gone are
                // dropped.
                fragment.binding?.wifiBrarono?.addKeywordsToBlock(
                    value.keywordsList,
                    fragment.placementIdKwb,
                    true
                )
            }
            is UiState.Error -> {
                Timber.e("Failed to load keywords")
            }
        }
    }
}
