package com.dravirio.home.shield.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment

/**
 * Returns a value chosen by kind. Several kinds only cast source. Kinds 1, 3, 5, 11 and 13 call
 * the wrapped LazySupplier and cast its result; 6 and 7 call the wrapped producer.
 */
class LazySupplier(
    val source: Any,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> source as ShieldLockscreenFragment
            1 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            2 -> source as UnsubscribePremiumFragment
            3 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            4 -> source as WifiScannerFragment
            5 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            6 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            7 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            10 -> source as NewSearchFragment
            11 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            12 -> source as SearchFragment
            13 -> (source as LazySupplier).invoke() as ViewModelStoreOwner
            else -> source as List<*>
        }
    }
}
