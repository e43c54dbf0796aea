/*
 * Adapts one Function1 callback to three callback interfaces, so a query result, an app-set ID
 * lookup success and an Rx event all reach the same function; only the query path changes its
 * input first.
 */
package app.analytics;

import app.launcher.setup.LauncherDefaults;

import com.dravirio.home.LauncherApp;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import analytics.QueryCallback;

import java.util.LinkedHashMap;

public final class AnalyticsEventListener implements QueryCallback, OnSuccessListener, Consumer {

    public final Function1 callback;

    public AnalyticsEventListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onQueryReady(LinkedHashMap map) {
        // The default-state check runs on every call, even when isDefault is already present, so
        // it can still update LauncherDefaults.shieldActive; adType and revenueSource are
        // overwritten unconditionally.
        map.putIfAbsent("isDefault", String.valueOf(LauncherDefaults.refreshShieldDefaultState(LauncherApp.instance)));
        map.put("adType", "Native");
        map.put("revenueSource", "TwoClick");
        callback.invoke(map);
    }

    @Override
    public void onSuccess(Object appSetId) {
        callback.invoke(appSetId);
    }

    @Override
    public void accept(Object event) {
        callback.invoke(event);
    }
}
