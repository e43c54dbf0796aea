/*
 * Builds the ViewModelProvider.Factory for AppLockFragment's view-model delegates each time it is
 * invoked, reading the lazily held store owner at that moment.
 */
package com.dravirio.home.shield.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the owner's default view-model factory, falling back to the fragment's own.
class AppLockViewModelFactoryLambda(
    val fragment: AppLockFragment,
    val owner: Lazy<ViewModelStoreOwner>,
    val branch: Int
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Branch 0, branch 1 and every other value evaluate the same expression, so branch does
        // not change the result.
        return when (branch) {
            // Reading owner.value runs the Lazy initialiser on first use; an owner that lacks a
            // default factory makes the safe cast yield null.
            0 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: this@AppLockViewModelFactoryLambda.fragment.defaultViewModelProviderFactory
            1 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: this@AppLockViewModelFactoryLambda.fragment.defaultViewModelProviderFactory
            else ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: this@AppLockViewModelFactoryLambda.fragment.defaultViewModelProviderFactory
        }
    }
}
