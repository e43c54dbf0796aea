/*
 * Forwards an ad metadata Bundle to every id/handler pair held in the inherited b. Each pair gets
 * its own Sa.E_2.z call with an xe3 wrapping an s2_2 named "onAdMetadataChanged" that carries the
 * id, handler and bundle.
 */
package app.ads4

import ads_mobile_sdk.pl0
import ads_mobile_sdk.xe3
import android.os.Bundle

class AdMetadataDispatcher(
    scope: Sa.B_2,
    map: Map<String, *>,
) : pl0(scope, map), AdMetadataListener {
    override suspend fun dispatchAdMetadata(bundle: Bundle) {
        for ((id, handler) in b) {
            Sa.E_2.z(
                a,
                kotlin.coroutines.EmptyCoroutineContext,
                null,
                xe3(
                    ads_mobile_sdk.s2_2("onAdMetadataChanged", id, handler, null, bundle),
                    null
                ),
                2
            )
        }
    }
}
