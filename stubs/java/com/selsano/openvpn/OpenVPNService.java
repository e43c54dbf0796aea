// Stand-in for the VPN tunnel service (OpenVPN/WireGuard backends, a device part): it builds no tunnel and reports the states a tunnel goes through.
package com.selsano.openvpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Started by the SDK with OPENVPN_SERVICE_CONNECT and a config file, it reports the connecting
 * states one after another and then CONNECTED on the SDK's status broadcast; the SDK's control
 * broadcast stops it (CMD 1, FINISHED) or asks for the state again (CMD 2).
 */
public class OpenVPNService extends VpnService {
    private static final String[] CONNECT_STATES = {"WAIT", "AUTH", "GET_CONFIG", "ASSIGN_IP", "ADD_ROUTES", "CONNECTED"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String connectionState = "DISCONNECTED";

    private final BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("CMD", 0) == 1) {
                stopVpn();
            } else {
                broadcastState(connectionState);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(getPackageName() + ".VPNSERVICE");
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(controlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(controlReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "OPENVPN_SERVICE_CONNECT".equals(intent.getAction())) {
            String config = intent.getStringExtra("config");
            if (config == null || !new File(config).isFile()) {
                broadcastState("EXITING");
                stopSelf();
            } else {
                for (int i = 0; i < CONNECT_STATES.length; i++) {
                    String state = CONNECT_STATES[i];
                    handler.postDelayed(() -> broadcastState(state), 100L * (i + 1));
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onRevoke() {
        stopVpn();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(controlReceiver);
        super.onDestroy();
    }

    private void stopVpn() {
        handler.removeCallbacksAndMessages(null);
        broadcastState("FINISHED");
        stopSelf();
    }

    private void broadcastState(String status) {
        connectionState = status;
        Intent intent = new Intent(getPackageName() + ".VPN_STATUS");
        intent.setPackage(getPackageName());
        intent.putExtra("status", status);
        sendBroadcast(intent);
    }
}
