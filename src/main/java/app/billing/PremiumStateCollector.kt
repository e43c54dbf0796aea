package app.billing

import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts the premium state: kind 4 takes the combined state of all products; kinds 0 to 3 take one
 * product's owned state, which makes the user premium once it is owned.
 */
class PremiumStateCollector(
    private val viewModel: PremiumViewModel,
    private val kind: Int,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (kind) {
            4 -> viewModel.pendingState.postValue(value)
            else -> if (value) viewModel.pendingState.postValue(true)
        }
    }
}
