package ads

import android.content.Context

/**
 * The product the analytics client reports: publisher and sub id, and the advertising id once it
 * has been read.
 */
class Product(@JvmField val context: Context, val publisherId: String, val subId: String) {
    @Volatile
    var advertisingId: String? = null
}
