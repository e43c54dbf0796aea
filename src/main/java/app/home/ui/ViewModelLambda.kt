/*
 * Acts as a zero-argument function that returns either a ViewModelStore or CreationExtras for a
 * lazily resolved owner. The owner is stored as Any and cast back to Lazy on each invoke, so it is
 * not resolved until the first call.
 */
package app.home.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even ids up to 28 yield the owner's ViewModelStore, all other ids its default CreationExtras.
class viewModelLambda(owner: Lazy<*>, val id: Int) : Lambda<Any>(0), () -> Any {
    val owner: Any = owner

    override operator fun invoke(): Any = when (id) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            ((owner as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        else -> {
            // Owners without a default factory yield CreationExtras.Empty.
            val value = (owner as Lazy<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
