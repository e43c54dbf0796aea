package io.sentry.config;

/**
 * The device id that the cloud scan sends with its requests (project code filed under an SDK
 * name); null, and then left out of the request, until the host app sets one.
 */
public final class CloudScanDeviceId {
    public static volatile String deviceId;

    private CloudScanDeviceId() {
    }

    public static String get() {
        return deviceId;
    }
}
