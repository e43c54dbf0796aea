/*
 * Returns a view model store, creation extras or default factory, always from the fragment's
 * hosting activity. Kind 0 returns the store, kind 1 the extras, and any other kind the factory.
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
package com.dravirio.home.shield.ui.fragments

import androidx.fragment.app.Fragment

class ViewModelStoreProvider(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke() = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }

}
