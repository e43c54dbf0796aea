/*
 * Handles the close message by marking the response's ls0 object with CUSTOM and finishing its l
 * if one is set.
 */
package app.ads4

import ads_mobile_sdk.ls0
import ads_mobile_sdk.ow0
import ads_mobile_sdk.su
import ads_mobile_sdk.yu0

class CloseAdHandler : AdRequestHandler {
   override suspend fun loadAd(response: ow0, params: Map<String, String>) {
       val adObject = response.m
       // A null m leaves everything untouched.
       if (adObject != null) {
           (adObject as ls0).run {
               t = su.CUSTOM
               l?.finish()
           }
       }
   }

    override fun getAdConfig(): yu0? {
        return yu0.GMSG_CLOSE
    }
}
