/*
 * Plays one of two roles, chosen by the constructor. With a Context, it records retainProxy in
 * preferences when a task succeeds. With a UrlReadyListener, it builds a query string and hands it
 * on. Calling the other role's method fails the cast on target.
 */
package app.ads3

import android.content.Context
import app.launcher.setup.LauncherDefaults
import prefs.PreferenceUtils
import analytics.QueryCallback
import com.dravirio.home.LauncherApp
import com.dravirio.home.util.UrlReadyListener
import com.google.android.gms.tasks.OnSuccessListener

class ProxyParamsHandler : OnSuccessListener<Void>, QueryCallback {
    // A Context when used as a success listener, a UrlReadyListener when building query parameters.
    @JvmField
    val target: Any

    @JvmField
    val retainProxy: Boolean

    constructor(context: Context, retainProxy: Boolean) {
        this.target = context
        this.retainProxy = retainProxy
    }

    constructor(retainProxy: Boolean, listener: UrlReadyListener) {
        this.retainProxy = retainProxy
        this.target = listener
    }

    override fun onQueryReady(map: LinkedHashMap<String, String>) {
        // retainProxy chooses whether the text continues an existing query with "&" or starts one
        // with "?". For {q=cats, n=2} without retention it yields ?q=cats&n=2&isDefault= followed
        // by true or false. Values go in unencoded and in map order. An empty map leaves only the
        // isDefault pair.
        val params = StringBuilder(if (retainProxy) "&" else "?")
        for (key in map.keys) {
            params.append(key)
            params.append("=")
            params.append(map[key])
            params.append("&")
        }
        params.append("isDefault=").append(LauncherDefaults.isShieldDefaultLauncher(LauncherApp.instance))
        (target as UrlReadyListener).onReady(params.toString())
    }

    override fun onSuccess(result: Void?) {
        // target must be the Context from the first constructor. The stored flag replaces any
        // earlier proxy_retention value.
        val prefs = PreferenceUtils.getPreferences(target as Context)
        val edit = prefs.edit()
        edit.putBoolean("proxy_retention", retainProxy)
        edit.apply()
    }
}
