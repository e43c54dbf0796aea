package com.dravirio.home.windowalert;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * For binds where no caller waits for the connection result.
 */
public final class NoOpConnection implements ServiceConnection {

    @Override // android.content.ServiceConnection
    public void onServiceConnected( ComponentName name, IBinder service ) {}

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected( ComponentName name ) {}
}
