/*
 * Returns one of the host activity's view-model parts by index: 0 the store, 1 the creation
 * extras, 2 the factory, and any other index the fragment itself.
 */
package com.dravirio.home.shield.ui.fragments

class AntivirusScannerViewModelSource(
    private val fragment: AntivirusScannerFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
