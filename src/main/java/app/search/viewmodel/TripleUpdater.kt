package app.search.viewmodel

import androidx.lifecycle.MediatorLiveData

/**
 * Replaces the slot at [index] of the combined triple whenever its source emits.
 */
internal class TripleUpdater(
    private val mediator: MediatorLiveData<Triple<Any?, Any?, Any?>>,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * The mediator must already hold a triple, or the non-null assertion throws. Any index other
     * than 0 or 1 replaces the third slot.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> mediator.value = mediator.value!!.let { Triple(value, it.second, it.third) }
            1 -> mediator.value = mediator.value!!.let { Triple(it.first, value, it.third) }
            else -> mediator.value = mediator.value!!.let { Triple(it.first, it.second, value) }
        }
    }
}
