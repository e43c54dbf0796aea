/*
 * Each invocation calls the supplied owner producer anew and returns that owner's ViewModelStore,
 * resolving the owner lazily.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AntivirusViewModelsStoreProducerB(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
