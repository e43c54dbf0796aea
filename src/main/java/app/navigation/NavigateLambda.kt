/*
 * Adds the destination, with its arguments, to the controller's back stack for the entry it
 * receives, first marking the shared flag so the caller knows navigation was handled.
 */
package app.navigation

import android.os.Bundle
import kotlin.jvm.internal.Ref

class NavigateLambda(
    private val handledFlag: Ref.BooleanRef,
    private val navigator: NavController,
    private val destination: NavDestination,
    private val args: Bundle?
) : Function1<NavBackStackEntry, Unit> {
    override fun invoke(p1: NavBackStackEntry) {
        handledFlag.element = true
        navigator.addEntryToBackStack(destination, args, p1, emptyList())
    }
}
