/*
 * Builds view models for ViewModelProvider, picking the model from the type fixed at construction
 * rather than from the requested class alone, and hands each the same repository. If the requested
 * class cannot hold the picked model, create throws IllegalArgumentException; a type 0 factory
 * asked for PremiumViewModel fails this way.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravirio.home.BillingRepository

/**
 * Creates the [PurchaseViewModel] for type 0 and the [PremiumViewModel] for any other type.
 */
class ViewModelFactory(
    private val repository: BillingRepository,
    private val type: Int,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (type) {
            0 -> {
                // isAssignableFrom lets a request for a supertype such as ViewModel also receive
                // this model.
                if (modelClass.isAssignableFrom(PurchaseViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return PurchaseViewModel(repository) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel Class")
                }
            }
            else -> {
                if (modelClass.isAssignableFrom(PremiumViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return PremiumViewModel(repository) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel Class")
                }
            }
        }
    }
}
