/*
 * Gives a single two-argument function type a set of different behaviours, picked once by the
 * constructor's variant number: one compares usage stats and the others fold over coroutine
 * context elements. Each variant casts its two arguments to the types it expects, so a caller must
 * pair a variant with matching arguments and the right starting value. The fold variants answer
 * several questions about a context: whether it holds any CopyableThreadContextElement, how many
 * elements it has, and which one is first. Others build a new context with copyable elements
 * copied for a child, apply thread-context updates into a shared state object, render a string, or
 * merge elements.
 */
package app.install

import Xa.w_2
import android.app.usage.UsageStats
import android.support.v4.media.session.b_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import xa.c_2

/**
 * Two-argument operations selected by [variant]: a usage-stats comparator and
 * the folds used when combining, counting and copying coroutine context elements.
 */
class ContextFoldOperation(val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Any variant other than 0 to 7, negatives included, falls through to the merge branch, and an
     * argument of the wrong type throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (variant) {
        0 -> {
            // The arguments are passed to b_2.d second first, the reverse of their order here.
            val stats = first as UsageStats
            val stats1 = second as UsageStats
            // Most recently used first
            b_2.d(stats1.lastTimeUsed, stats.lastTimeUsed)
        }
        1 -> {
            // With false as the start value, the result becomes true at the first copyable element
            // and stays true.
            val booleanValue = first as Boolean
            val element = second as CoroutineContext.Element
            booleanValue || element is CopyableThreadContextElement<*>
        }
        2 -> {
            // Non-copyable elements are added unchanged, and each copyable one is swapped for its
            // copyForChild() result.
            val context = first as CoroutineContext
            val element = second as CoroutineContext.Element
            if (element is CopyableThreadContextElement<*>) {
                context.plus(element.copyForChild())
            } else {
                context.plus(element)
            }
        }
        3 -> {
            // Counts elements and ignores what they are, so starting from 0 the result is the
            // context's size.
            val intValue = first as Int
            second as CoroutineContext.Element
            intValue + 1
        }
        4 -> {
            val element = second as CoroutineContext.Element
            if (element is CopyableThreadContextElement<*>) {
                // Starting from 0, the first copyable element returns itself. On the next, the
                // accumulator is not an Int, so it is read as 1 and becomes 2. Copyable elements
                // [A, B, C] give A, then 2, then 3.
                val count = first as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                first
            }
        }
        5 -> {
            // Keeps the first copyable element found and ignores later ones, giving null if there
            // is none.
            val found = first as CopyableThreadContextElement<*>?
            val element = second as CoroutineContext.Element
            found ?: (element as? CopyableThreadContextElement<*>)
        }
        6 -> {
            val state = first as w_2
            val element = second as CoroutineContext.Element
            if (element is CopyableThreadContextElement<*>) {
                // The value goes into b at the current index d and the element into c at the same
                // index before d advances, so both slots must have room for every copyable
                // element.
                val value = element.updateThreadContext(state.a)
                val index = state.d
                state.b[index] = value
                state.d = 1 + index
                state.c[index] = element
            }
            state
        }
        7 -> {
            val acc = first as String
            val element = second as CoroutineContext.Element
            // The first element is written without a separator, so elements A and B give "A, B".
            if (acc.length == 0) element.toString() else acc + ", " + element
        }
        else -> {
            val acc = first as CoroutineContext
            val element = second as CoroutineContext.Element
            // Removing the element's own key first means a new element replaces an older one with
            // the same key.
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                // Keep the continuation interceptor outermost
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    // With no interceptor present, the element is paired with the rest of the
                    // context.
                    c_2(element, removed)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        // If the interceptor was all that was left, the result pairs only the
                        // interceptor and the element.
                        c_2(interceptor, element)
                    } else {
                        c_2(interceptor, c_2(element, left))
                    }
                }
            }
        }
    }
}
