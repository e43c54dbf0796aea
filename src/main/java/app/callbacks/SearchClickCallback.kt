package app.callbacks

import android.net.Uri
import androidx.fragment.app.Fragment
import app.home.adfeed.AdFeedUriHandler
import app.home.adfeed.SearchUrlTask
import app.newsfeed.search.SearchUriHandler
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.dravirio.home.views.newsfeed.NewSearchFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Receives the search URL built for [query]: the URL is parsed off the main thread, then the
 * search screen that asked ([fragment]) records it in the history and opens it.
 */
class SearchClickCallback(
    private val fragment: Fragment,
    private val query: String,
    private val location: String,
    private val source: String,
    private val adType: String?,
) : (String) -> Unit {

    override fun invoke(url: String) {
        val open: (Uri) -> Unit = when (fragment) {
            is AdFeedFragment -> AdFeedUriHandler(fragment, query, source, location, adType ?: "")
            is NewSearchFragment -> SearchUriHandler(fragment, query, source, location, 0)
            else -> SearchUriHandler(fragment, query, source, location, 1)
        }
        Observable.fromCallable(SearchUrlTask(0, url, query, source, location))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uri -> open(uri) }, { e -> Timber.j(e, "search url failed") })
    }
}
