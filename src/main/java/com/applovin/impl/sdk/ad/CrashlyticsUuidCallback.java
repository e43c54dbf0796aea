package com.applovin.impl.sdk.ad;

import analytics.QueryCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashMap;

/**
 * App callbacks of the core config and analytics client, chosen by kind (project code filed under
 * an SDK name): 16 listens to the core config, 18 and 19 are analytics updates.
 */
public final class CrashlyticsUuidCallback implements QueryCallback {
    public final int kind;

    public CrashlyticsUuidCallback(int kind) {
        this.kind = kind;
    }

    /** Kinds 18 and 19: the collected uuid tags the crash reports. */
    @Override
    public void onQueryReady(LinkedHashMap<String, String> map) {
        String uuid = map.get("uuid");
        if (uuid != null) {
            FirebaseCrashlytics.getInstance().setUserId(uuid);
            FirebaseCrashlytics.getInstance().setCustomKey("uuid", uuid);
        }
    }
}
