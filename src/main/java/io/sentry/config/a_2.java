package io.sentry.config;

/**
 * The device id that the cloud scan sends with its requests (project code filed under an SDK
 * name); null, and then left out of the request, until the host app sets one.
 */
public final class a_2 {
    public static volatile String deviceId;

    private a_2() {
    }

    public static String n() {
        return deviceId;
    }
}
