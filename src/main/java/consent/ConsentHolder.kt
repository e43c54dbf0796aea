package consent

import android.content.Context
import gdpr.ConsentManager

/**
 * The app's consent repository; its provider is the settings screen's consent manager.
 */
class ConsentHolder(context: Context) {
    @JvmField
    val repository = Repository(ConsentManager(context))

    class Repository(@JvmField val provider: Any)
}
