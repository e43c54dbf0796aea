package com.dravirio.home;

import android.net.Uri;

import io.reactivex.functions.Consumer;

/**
 * The search URI of a home search bar query: the query is recorded in the history with it, then
 * the URI is opened.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final SearchQueryListener listener;

    public ResultConsumer(SearchQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object result) {
        Uri uri = (Uri) result;
        QsbContainerView.QsbFragment fragment = listener.fragment;
        new Thread(new UpdateHistoryTask(fragment, uri.toString(), listener.query)).start();
        QsbContainerView.QsbFragment.launchSearch(fragment, uri, listener.query);
    }
}
