/*
 * Connects the all apps search box to app search and web search. Each text change cancels the
 * previous delayed search, then either clears the results at once for empty text or posts a search
 * 120 ms later on the main handler, which runSearch passes to the dispatcher. The editor's search
 * action and submitQuery send a query matching the web address pattern to the browser activity and
 * any other query to the search tracker. The fields get no values here, and most methods read them
 * without null checks, so they must be set before any callback runs.
 */
package com.dravirio.home.allapps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.ads3.AdHelper;

import com.dravirio.home.DispatchRunnable;
import com.dravirio.home.ExtendedEditText;
import com.dravirio.home.FocusRunnable;
import com.dravirio.home.Launcher;
import com.dravirio.home.LauncherApp;
import com.dravirio.home.SearchClearable;
import com.dravirio.home.SearchUtils;
import com.dravirio.home.browser.BrowserActivity;

import tracking.SearchTracker;

public abstract class SearchController implements TextWatcher,
        TextView.OnEditorActionListener, SearchClearable {

    public final Handler handler = LauncherApp.mainHandler;

    public InputMethodManager inputMethod;
    public SearchDispatcher searchDispatcher;
    public DispatchRunnable pendingSearch;
    public ExtendedEditText searchBox;
    public Launcher launcher;
    public AllAppsContainerView containerView;
    public AppListBuilder adapter;

    public String query;

    public final void focusSearchBox() {
        ExtendedEditText extendedEditText = searchBox;
        extendedEditText.requestFocus();
        extendedEditText.setCursorVisible(false);
        // Any earlier focus runnable is removed before a new one is posted 120 ms later, so rapid
        // calls leave only the last one pending.
        FocusRunnable focusRunnable = extendedEditText.focusRunnable;
        if (focusRunnable != null) {
            extendedEditText.removeCallbacks(focusRunnable);
        }
        extendedEditText.postDelayed(
                extendedEditText.focusRunnable = new FocusRunnable(extendedEditText, 3),
                120);
    }

    // TextWatcher

    @Override
    public final void afterTextChanged(Editable s) {
        query = s.toString();

        // Cancelling the previous delayed search first debounces typing: only text left unchanged
        // for 120 ms is searched. Typing three letters 50 ms apart posts three searches, but only
        // the last, posted at 100 ms, runs, at 220 ms.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }

        if (query.isEmpty()) {
            AllAppsContainerView.searchBoxFocused = searchBox.isFocused();
            searchDispatcher.cancelPending();
            containerView.clearSearchResult();
        } else {
            AllAppsContainerView.searchBoxFocused = false;
            // The dispatcher is cancelled before the new post, so any search it already started
            // belongs to an older generation.
            searchDispatcher.cancelPending();
            String query = this.query;
            handler.postDelayed(pendingSearch = new DispatchRunnable(9, this, query),
                120);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }

    public final void runSearch() {
        if (TextUtils.isEmpty(query)) return;
        searchDispatcher.search(query, containerView);
    }

    public final void clearSearch() {
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        // Focus leaves the box before the text is emptied, so if this controller watches the box,
        // the afterTextChanged run that setText triggers records the box as unfocused whenever a
        // view below took focus.
        View nextFocus = searchBox.focusSearch(View.FOCUS_DOWN);
        if (nextFocus != null) {
            nextFocus.requestFocus();
        }
        containerView.clearSearchResult();
        searchBox.setText("");
        // Set after setText, whose afterTextChanged run would assign the empty string when this
        // controller watches the box; either way query ends as null, which runSearch treats like
        // empty.
        query = null;
        inputMethod.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
    }

    @Override
    public final boolean clearIfEmpty() {
        // Text that SearchUtils.trim reduces to empty counts as empty and clears the search; the
        // return tells the caller whether that happened.
        boolean rv = SearchUtils.trim(searchBox.getEditableText().toString()).isEmpty();
        if (rv) { clearSearch(); }
        return rv;
    }

    // TextView.OnEditorActionListener

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;

        String query = view.getText().toString();
        if (query.isEmpty()) return false;

        submitQuery(query, view, null);
        return true;
    }

    /**
     * Opens a query that looks like a web address in the browser; any other query is handed to
     * the search tracker.
     */
    public final void submitQuery(String query, TextView sourceView, AllAppsState allAppsState) {
        Context app = launcher.getApplicationContext();

        if (Patterns.WEB_URL.matcher(query).matches()) {
            Uri uri = Uri.parse(
                    !query.startsWith("http://") && !query.startsWith("https://") ?
                            "https://".concat(query) : query);
            Intent intent = new Intent(app, BrowserActivity.class);
            intent.setAction("com.applock.launcher.action.BROWSER");
            intent.setData(uri);
            intent.putExtra("location", "all_apps_search_query_location");
            intent.putExtra("source", "all_apps_search_query_open_source");

            // Given a state, the intent is stored as its search intent for a later click instead
            // of being started; otherwise it starts at once from the source view, and with neither
            // nothing opens.
            if (allAppsState != null) {
                allAppsState.searchIntent = intent;
            } else if (sourceView != null) {
                launcher.startActivitySafely(sourceView, intent, null);
            }
        } else {
            // The search tracker's result callback reaches this AdHelper, which carries the query,
            // source view, state and this controller.
            AdHelper adListener = new AdHelper(0);
            adListener.fourth = this;
            adListener.second = sourceView;
            adListener.first = query;
            adListener.third = allAppsState;
            SearchTracker.performSearch(
                    app,
                    query,
                    "all_apps_search_query_location",
                    "all_apps_search_query_open_source",
                    "Typed",
                    url -> {
                        adListener.onResult(url);
                        return kotlin.Unit.INSTANCE;
                    });
        }
    }
}
