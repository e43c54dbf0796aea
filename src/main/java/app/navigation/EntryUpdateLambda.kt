/*
 * Pops the given back stack entry from the controller and raises two shared flags, so the code
 * that built this lambda can tell afterwards that an entry changed and a pop happened.
 */
package app.navigation

import kotlin.jvm.internal.Ref

class EntryUpdateLambda(
    private val entryChangedFlag: Ref.BooleanRef,
    private val poppedFlag: Ref.BooleanRef,
    private val navigator: NavController,
    private val inclusive: Boolean,
    private val popOptions: ArrayDeque<*>
) : Function1<NavBackStackEntry, Unit> {

    override fun invoke(p1: NavBackStackEntry) {
        // Both flags are set before the pop, so they are raised even if the pop itself throws.
        entryChangedFlag.element = true
        poppedFlag.element = true
        navigator.popEntryFromBackStack(p1, inclusive, popOptions)
    }
}
