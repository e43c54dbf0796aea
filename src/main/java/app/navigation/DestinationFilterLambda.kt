/*
 * Filters destinations, keeping only those whose id is not yet a key in the controller's back
 * stack map.
 */
package app.navigation

class DestinationFilterLambda(
    private val target: NavController,
    private val mode: Int
) : Function1<NavDestination, Boolean> {
    override fun invoke(p1: NavDestination): Boolean {
        return !target.backStackMap.containsKey(p1.id)
    }
}
