package handlers

import com.dravirio.home.shield.ui.fragments.ShieldMainViewFragment

/**
 * Observer of the premium status; kind 14 tells the Shield page whether a subscription is active,
 * which picks the screen its subscription menu entry opens.
 */
class StatusHandler(private val owner: Any, private val kind: Int) : (Boolean?) -> Unit {

    override fun invoke(isPremium: Boolean?) {
        when (kind) {
            14 -> (owner as ShieldMainViewFragment).iapInitialized = isPremium == true
        }
    }
}
