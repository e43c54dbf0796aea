/*
 * A no-argument function object that resolves a lazily held owner, casts it to ViewModelStoreOwner
 * and returns either its ViewModelStore or its default CreationExtras, depending on the type
 * number. The result is typed Any, so callers must cast it.
 */
package com.dravirio.home.shield.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(private val owner: Lazy<*>, private val type: Int): Lambda<Any>(0), () -> Any
{
                    // Even types up to 16 supply the owner's ViewModelStore, all others its default CreationExtras
                    override fun invoke(): Any {
                        // For example, type 4 returns the store, while 3, 18 and -2 return the
                        // extras.
                        return if(type in 0..16 && type % 2 == 0) (owner.value as ViewModelStoreOwner).viewModelStore else {
                            // Reading owner.value runs the lazy initializer on the first call. The
                            // cast throws if the value is not a ViewModelStoreOwner.
                            val viewModelOwner = owner.value as ViewModelStoreOwner
                            val hasDefaultViewModelProviderFactory = viewModelOwner is HasDefaultViewModelProviderFactory
                            val factoryOwner: HasDefaultViewModelProviderFactory? = if(hasDefaultViewModelProviderFactory) viewModelOwner as HasDefaultViewModelProviderFactory else null

                            // Owners without a default factory yield CreationExtras.Empty.
                            factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                        }
                    }
}
