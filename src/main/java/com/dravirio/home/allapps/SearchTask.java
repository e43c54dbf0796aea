package com.dravirio.home.allapps;

import com.dravirio.home.AppInfo;
import com.dravirio.home.DispatchRunnable;
import com.dravirio.home.util.AppKey;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One drawer search, run on the search worker: the keys of the apps whose title has a word
 * starting with the query go back to the UI thread.
 */
public final class SearchTask implements Runnable {
    public final SearchDispatcher dispatcher;
    public final String query;
    public final ArrayList apps;
    public final int generation;
    public final AllAppsContainerView container;

    public SearchTask(SearchDispatcher dispatcher, String query, ArrayList apps, int generation, AllAppsContainerView container) {
        this.dispatcher = dispatcher;
        this.query = query;
        this.apps = apps;
        this.generation = generation;
        this.container = container;
    }

    public static boolean matches(CharSequence title, String query) {
        if (title == null) {
            return false;
        }
        String text = title.toString().toLowerCase(Locale.getDefault());
        String q = query.trim().toLowerCase(Locale.getDefault());
        if (q.isEmpty()) {
            return false;
        }
        int index = text.indexOf(q);
        while (index >= 0) {
            if (index == 0 || !Character.isLetterOrDigit(text.charAt(index - 1))) {
                return true;
            }
            index = text.indexOf(q, index + 1);
        }
        return false;
    }

    @Override
    public void run() {
        ArrayList<AppKey> results = new ArrayList<>();
        for (Object o : apps) {
            AppInfo app = (AppInfo) o;
            if (matches(app.title, query)) {
                results.add(new AppKey(app.componentName, app.user));
            }
        }
        DispatchRunnable deliver = new DispatchRunnable(10, this, results);
        dispatcher.pendingSearch = deliver;
        dispatcher.handler.post(deliver);
    }
}
