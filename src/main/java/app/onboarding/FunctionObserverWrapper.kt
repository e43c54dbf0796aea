/*
 * Adapts a one-argument function to a lifecycle Observer, so two wrappers built from the same
 * function are interchangeable in sets and maps.
 */
package app.onboarding

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function and compares/hashes by that function
class FunctionObserverWrapper(
    val type: Int,
    val delegate: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {

    constructor(delegate: Function1<*, *>) : this(2, delegate)

    /**
     * Equality accepts any Observer that is also a FunctionAdapter, not only this class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                delegate == other.getFunctionDelegate()

    override fun getFunctionDelegate(): kotlin.Function<*> = delegate

    override fun hashCode(): Int = delegate.hashCode()

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val fn = delegate as (Any?) -> Any?
        fn.invoke(value)
    }
}
