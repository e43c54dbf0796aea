/*
 * Returns one of the host activity's view-model parts by index: 0 the store, 1 the creation
 * extras, and any other index the factory.
 */
package com.dravirio.home.shield.ui.fragments

class PermissionsListViewModelSource(
    private val fragment: PermissionsListFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
