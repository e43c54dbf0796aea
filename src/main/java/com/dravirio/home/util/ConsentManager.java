package com.dravirio.home.util;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * The UMP consent request of the process: started once, and the callbacks queued meanwhile run
 * with the canRequestAds answer when it is resolved.
 */
public final class ConsentManager {
    public static final AtomicBoolean isConsentReady = new AtomicBoolean(false);
    public static final AtomicBoolean requestStarted = new AtomicBoolean(false);
    public static final ArrayList<Function1<Boolean, ?>> pendingCallbacks = new ArrayList<>();

    private ConsentManager() {
    }

    public static boolean canRequestAds(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
    }

    /** Marks the consent state known and runs the queued callbacks. */
    public static void onConsentResolved(Context context) {
        isConsentReady.set(true);
        boolean canRequestAds = canRequestAds(context);
        ArrayList<Function1<Boolean, ?>> callbacks;
        synchronized (pendingCallbacks) {
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (Function1<Boolean, ?> callback : callbacks) {
            callback.invoke(canRequestAds);
        }
    }
}
