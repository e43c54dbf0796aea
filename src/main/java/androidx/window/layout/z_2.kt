/*
 * Routes an accepted value by mode a: 0 offers it as B_2 to a SendScope, and 1 or any other mode
 * passes it as h5_2 to static handlers.
 */
package androidx.window.layout

import callback.ValueConsumer
import channels.SendScope
import com.applovin.impl.h5_2

class z_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : ValueConsumer {
    override fun accept(value: Any?) {
        when (a) {
            0 -> (b as SendScope).offer(value as B_2)
            1 -> com.applovin.impl.sdk.ad.a_2.e1(b as com.applovin.impl.sdk.ad.a_2?, value as h5_2?)
            else -> com.applovin.impl.sdk.ad.b_2.v(b as String?, value as h5_2?)
        }
    }
}
