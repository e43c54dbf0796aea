/*
 * Starts app searches on a background executor and versions them with a generation counter. search
 * first cancels pending work, which advances the generation, then hands a task the new generation
 * number, a snapshot of the app list and the container view.
 */
package com.dravirio.home.allapps;

import android.os.Handler;

import com.dravirio.home.DispatchRunnable;
import com.dravirio.home.LauncherApp;
import com.dravirio.home.SearchUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SearchDispatcher {
    public final ArrayList apps;
    public final AtomicInteger generation = new AtomicInteger();

    public volatile DispatchRunnable pendingSearch;

    public final Handler handler = LauncherApp.mainHandler;


    public SearchDispatcher(ArrayList list) {
        this.apps = list;
    }

    public final void search(String query, AllAppsContainerView view) {
        this.cancelPending();
        // Read after cancelPending has incremented it, so this task carries the newest generation
        // and any later cancel leaves it behind.
        final int n = generation.get();
        // The background search works on a copy of the app list
        final ArrayList queryApps = new ArrayList(apps);

        SearchUtils.backgroundExecutor.execute(
                new SearchTask(this, query, queryApps, n, view));
    }

    /** Drops a pending search and moves to a new search generation. */
    public final void cancelPending() {
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        generation.incrementAndGet();
    }
}
