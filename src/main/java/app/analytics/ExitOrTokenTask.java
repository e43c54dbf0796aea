/*
 * A Runnable that sends one of two analytics events carrying the parameter map given at
 * construction, chosen by mode. Mode 0 wraps the map in an application_exit_info system event with
 * the exitMonitor source and tracks it through trackEventMapped; every other mode value sends
 * fb_token_refresh with the same map through trackEventInternal.
 */
package app.analytics;

import com.dravirio.home.pushnotifications.MyFirebaseMessagingService;
import com.dravirio.home.util.AnalyticsUtils;

import analytics.Event;
import analytics.EventLevel;
import analytics.EventStatus;
import analytics.EventType;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExitOrTokenTask implements Runnable {
    public final int mode;
    public final HashMap params;

    public ExitOrTokenTask(HashMap params, int mode) {
        this.mode = mode;
        this.params = params;
    }

    @Override
    public final void run() {
        // Any mode other than 0, negative values included, falls into the token-refresh branch.
        switch (this.mode) {
            case 0: {
                Event reportEvent = new Event(
                        "application_exit_info",
                        EventType.System,
                        EventLevel.Info,
                        EventStatus.Passive,
                        "exitMonitor",
                        params);
                AnalyticsUtils.trackEventMapped(reportEvent, false);
                break;
            }
            default: {
                AtomicInteger idCounter = MyFirebaseMessagingService.Companion.getNotificationIdCounter();
                AnalyticsUtils.trackEventInternal("fb_token_refresh", null, this.params, true);
                break;
            }
        }
    }
}
