// Stand-in for Firebase Analytics (firebase-analytics): FirebaseAnalytics, events and user properties written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    private FirebaseAnalytics() {
    }

    /** Event names the callers log. */
    public static final class Event {
        public static final String SEARCH = "search";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Logs an event (the callers' name for logEvent, parameters first). */
    public void b(Bundle params, String name) {
        Log.d(TAG, "Logging event: " + name + (params == null ? "" : ", params: " + params));
    }

    public void logEvent(String name, Bundle params) {
        b(params, name);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "Setting user property: " + name + "=" + value);
    }

    /** An id for this process's run of the app. */
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }
}
