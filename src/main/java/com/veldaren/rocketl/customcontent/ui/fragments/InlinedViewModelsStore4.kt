/*
 * On each call, runs the owner producer and returns its ViewModelStore. A result that is not a
 * ViewModelStoreOwner throws.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class InlinedViewModelsStore4(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    override operator fun invoke() =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
