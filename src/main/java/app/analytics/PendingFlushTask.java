/*
 * Marks the ads SDK as initialized, drains the callbacks queued in AdsSdkInitializer while
 * waiting, and hands them to the main thread as one batch.
 */
package app.analytics;

import com.dravirio.home.LauncherApp;

import app.search.DispatchRunnable;

import adsinit.InitCallback;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class PendingFlushTask implements InitCallback {
    @Override
    public final void flush() {
        AdsSdkInitializer.sdkInitialized.set(true);
        AdsSdkInitializer.mintegralStarted.set(false);
        List batch;
        synchronized (AdsSdkInitializer.callbackLock) {
            LinkedHashMap pending = AdsSdkInitializer.pendingCallbacks;
            Collection mapCollection = pending.values();
            // Copying before clear matters because values() is a live view; both steps run under
            // callbackLock so the batch and the emptied map change together.
            batch = CollectionsKt.toList(mapCollection);
            pending.clear();
        }
        LauncherApp.mainHandler.post(new DispatchRunnable(batch, 12));
    }
}
