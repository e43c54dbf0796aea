// Stand-in for Google Play services base (play-services-basement): ConnectionResult codes.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
