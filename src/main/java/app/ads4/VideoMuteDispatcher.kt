/*
 * For each id/handler pair in the inherited b, calls Sa.E_2.z with an xe3 wrapping an ec3 named
 * "onVideoMute" that carries the mute flag.
 */
package app.ads4

import ads_mobile_sdk.ec3
import ads_mobile_sdk.pl0
import ads_mobile_sdk.xe3

class VideoMuteDispatcher(
    scope: Sa.B_2,
    map: Map<String, *>,
) : pl0(scope, map) {
    fun dispatchVideoMute(isMuted: Boolean) {
        for ((id, handler) in b) {
            Sa.E_2.z(
                a,
                kotlin.coroutines.EmptyCoroutineContext,
                null,
                xe3(
                    ec3("onVideoMute", id, handler, null, isMuted),
                    null
                ),
                2
            )
        }
    }
}
