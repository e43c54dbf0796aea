// Stand-in for Google Play services Tasks (play-services-tasks): CancellationToken of a CancellationTokenSource.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class CancellationToken {
    private final List<Runnable> actions = new ArrayList<>();
    private boolean requested;

    CancellationToken() {
    }

    public synchronized boolean isCancellationRequested() {
        return requested;
    }

    void onCanceled(Runnable action) {
        synchronized (this) {
            if (!requested) {
                actions.add(action);
                return;
            }
        }
        action.run();
    }

    void cancel() {
        List<Runnable> todo;
        synchronized (this) {
            if (requested) return;
            requested = true;
            todo = new ArrayList<>(actions);
            actions.clear();
        }
        for (Runnable r : todo) r.run();
    }
}
