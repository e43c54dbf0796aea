/*
 * Callback for a chosen result URI. It starts a DispatchTask on a new thread with the fragment,
 * the URI text, a kind-specific number and the stored query. It then opens the URI right away with
 * the stored source and section, without waiting for that thread.
 */
package app.newsfeed.search

import android.net.Uri
import androidx.fragment.app.Fragment
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment

class SearchUriHandler(

    val fragment: Fragment,
    val query: String,
    val source: String,
    val section: String,
    val kind: Int,

    ): (Any?) -> Unit {

    override operator fun invoke(uri: Any?) {

        // A non-Uri argument throws ClassCastException and null throws NullPointerException,
        // before anything runs.
        uri as Uri

        when(kind) {

            0 -> {
                val u = uri.toString()
                val f = fragment as NewSearchFragment
                val task = com.unity3d.ads.DispatchTask(f, u, 9, query)
                if (u != null) {
                    Thread(task).start()
                }
                f.openUri(uri, source, section)
            }

            else -> {
                val u = uri.toString()
                val f = fragment as SearchFragment
                val task = com.unity3d.ads.DispatchTask(f, u, 10, query)
                if (u != null) {
                    Thread(task).start()
                }
                f.openUri(uri, source, section)
            }
        }
    }
}
