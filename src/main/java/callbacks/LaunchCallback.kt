package callbacks

import timber.log.Timber

/**
 * Runs once the unlock time of a locked app has been stored.
 */
class LaunchCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
        Timber.a("Updated timestamp for last time unlocked")
    }
}
