/*
 * Abstract subclass of SearchActivity that adds no members of its own.
 */
package app.search;

import com.dravirio.home.search.SearchActivity;

public abstract class BaseSearchActivity extends SearchActivity {
}
