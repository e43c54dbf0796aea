/*
 * Reissues a VPN connection through chained VPNSDK.CmdProc callbacks, using server, cipher and
 * option extras from the intent. Nothing is sent unless the SDK is initialised and command 5
 * reports a matching status.
 */
package com.renlalin.vpnsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Restarts the VPN connection with the settings stored in the intent.
 */
public class ReconnectAlarmReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        final String failedServerName = intent.getStringExtra("serverName");
        if (! VPNSDK.isInitialized()) {
            return;
        }
        VPNSDK.CmdProc(5, new VPNSDK.CommandNotifyCB() {
            @Override
            public void onNotify(int i, int result, Object o) {
                if (result == 0) {
                    Map<String, Integer> data = (Map)o;
                    // Command 5's result is read as a map. Only a "VPN_Status" of
                    // LEVEL_CONNECTING_SERVER_REPLIED (2) goes on, so a nonzero result or any
                    // other status stops here.
                    if (data.containsKey("VPN_Status") && data.get("VPN_Status") == OpenVPNState.LEVEL_CONNECTING_SERVER_REPLIED) {
                        VPNSDK.CmdProc(4, new VPNSDK.CommandNotifyCB() {
                            @Override
                            public void onNotify(int i, int result, Object o) {
                                // Runs whatever result command 4 reports. Cipher and xor are
                                // issued before command 3, and ipv6_leak and killSwitch default to
                                // 1 when the intent lacks them.
                                VPNSDK.CmdProc(14, null, intent.getStringExtra("cipher"));
                                VPNSDK.CmdProc(29, null, intent.getBooleanExtra("xor", false));
                                VPNSDK.CmdProc(3, null, intent.getStringExtra("serverName"), intent.getStringExtra("serverProtocol"), intent.getStringExtra("serverPort"), intent.getIntExtra("ipv6_leak", 1), intent.getIntExtra("killSwitch", 1));
                            }
                        });
                    }
                }
            }
        });

    }
}
