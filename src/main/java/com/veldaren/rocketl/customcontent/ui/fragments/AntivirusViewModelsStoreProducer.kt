/*
 * Looks up the ViewModelStore through the owner producer on each call, so the owner is resolved
 * lazily.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AntivirusViewModelsStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
