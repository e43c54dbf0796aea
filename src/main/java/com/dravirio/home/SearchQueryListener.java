/*
 * When a string result arrives, parses it in a ParseUriTask on the io scheduler and delivers the
 * outcome on the main thread, results going to a ResultConsumer and errors to an ErrorConsumer.
 */
package com.dravirio.home;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import app.search.StringCallback;

/**
 * String callback for QsbContainerView.QsbFragment. Processes the string on the
 * io scheduler and hands the outcome to a result consumer and an error consumer.
 */
public final class SearchQueryListener implements StringCallback {
    public final QsbContainerView.QsbFragment fragment;
    public final String query;

    public SearchQueryListener(QsbContainerView.QsbFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final void onResult(String query) {
        // The parameter shadows the query field, so the task is given the string passed to this
        // callback, not the one stored at construction.
        ParseUriTask parseUriTask = new ParseUriTask(this, query);
        Observable observable = Observable.fromCallable(parseUriTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResultConsumer resultConsumer = new ResultConsumer(this);
        ErrorConsumer errorConsumer = new ErrorConsumer();
        // Completion needs no work, so the empty action is passed.
        Action action = Functions.EMPTY_ACTION;
        observable.subscribe(resultConsumer, errorConsumer, action);
    }
}
