package com.dravirio.home.shield.ui.fragments

/**
 * Supplies the host activity's ViewModel store, creation extras or factory
 * for [MalwareListFragment], chosen by [selector].
 */
class ActivityViewModelLookup(
    private val fragment: MalwareListFragment,
    private val selector: Int,
) : () -> Any {
    /**
     * Selector 0 gives the store, 1 the creation extras, any other value the factory;
     * requireActivity throws once detached.
     */
    override fun invoke(): Any = when (selector) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
