/*
 * Web view client that sorts each resource the page loads. URLs the isGmsgUrl check accepts go as
 * a parsed Uri to Sa.E_2.F, and all others go as the raw string to Sa.E_2.z.
 */
package app.ads4

import ads_mobile_sdk.cx0
import ads_mobile_sdk.ow0
import ads_mobile_sdk.qw0
import ads_mobile_sdk.rv0
import ads_mobile_sdk.tq0
import ads_mobile_sdk.xw0
import android.net.Uri
import android.webkit.WebView

class AdWebViewClient(
    webContext: AdWebContext,
    request: ow0,
    scope: Sa.B_2,
    json: rv0,
    stateStore: ads_mobile_sdk.e6_2,
    targeting: tq0,
) : xw0(webContext, request, scope, json, stateStore, targeting) {

    override fun onLoadResource(view: WebView, url: String) {
        val uri = Uri.parse(url)
        if (uri.isGmsgUrl()) {
            Sa.E_2.F(qw0(this, uri, null))
        } else {
            Sa.E_2.z(c_4, null, null, cx0(this, url, null), 3)
        }
    }
}
