/*
 * Records a visited query and title in the search history store. The store is created lazily and
 * kept on the fragment, so later runs reuse it.
 */
package com.dravirio.home;

import android.database.sqlite.SQLiteException;

import app.search.HistoryStore;

import timber.log.Timber;

public final class UpdateHistoryTask implements Runnable {
    public final QsbContainerView.QsbFragment fragment;
    public final String query;
    public final String title;

    public UpdateHistoryTask(QsbContainerView.QsbFragment qsbFragment, String query, String title) {
        this.fragment = qsbFragment;
        this.query = query;
        this.title = title;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QsbContainerView.QsbFragment fragment = this.fragment;
        try {
            if (fragment.dropDownHelper == null) {
                fragment.dropDownHelper = HistoryStore.getInstance(fragment.getActivity());
            }
            fragment.dropDownHelper.visitItem(query, title);
        } catch (IllegalStateException e) {
            Timber.c("IllegalStateException in updateHistory");
        } catch (NullPointerException e2) {
            Timber.c("NullPointerException in updateHistory");
        } catch (SQLiteException e3) {
            Timber.c("SQLiteException in updateHistory");
        }
    }
}
