package com.renlalin.vpnsdk;

import android.content.Context;

import com.renlalin.vpnsdk.interfaces.ConnectStatusChangedListener;
import com.renlalin.vpnsdk.interfaces.LoginListener;
import com.renlalin.vpnsdk.interfaces.ResultListener;
import com.renlalin.vpnsdk.interfaces.ServerListListener;
import com.renlalin.vpnsdk.rest.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's public entry over SDKCore: set-up with the API domain and key, login, account, server
 * list, connection and its state, and the numbered commands (3 connect, 4 disconnect, 5 state,
 * 14 cipher, 29 XOR).
 */
public class VPNSDK {

    public interface CommandNotifyCB {
        void onNotify(int cmd, int result, Object data);
    }

    private static SDKCore core;
    private static OpenVPNState state = OpenVPNState.NOT_CONNECTED;
    private static ConnectStatusChangedListener statusListener;
    // Every state the SDK reports passes here, so command 5 can answer with the last one.
    private static final ConnectStatusChangedListener tracker = new ConnectStatusChangedListener() {
        @Override
        public void onStatusChanged(OpenVPNState newState) {
            state = newState;
            if (statusListener != null) {
                statusListener.onStatusChanged(newState);
            }
        }
    };

    private static final SDKClasses.CommandProcessor processor = new SDKClasses.CommandProcessor() {
        @Override
        public SDKClasses.CommandResult onRun(int cmd, Object[] params) {
            switch (cmd) {
                case 3:
                    // serverName, protocol, port, IPv6-leak protection, kill switch
                    core.connect((String) params[0], (String) params[1], (String) params[2], null,
                            Integer.valueOf(1).equals(params[4]), tracker);
                    return new SDKClasses.CommandResult(0);
                case 4:
                    core.disconnect();
                    return new SDKClasses.CommandResult(0);
                case 5:
                    Map<String, Integer> data = new HashMap<>();
                    data.put("VPN_Status", state.getLevel());
                    return new SDKClasses.CommandResult(0, data);
                case 14:
                    VpnConfig.cipher = (String) params[0];
                    return new SDKClasses.CommandResult(0);
                case 29:
                    VpnConfig.xor = (Boolean) params[0];
                    return new SDKClasses.CommandResult(0);
                default:
                    return new SDKClasses.CommandResult(-1);
            }
        }
    };

    public static boolean isInitialized() {
        return core != null;
    }

    /**
     * Sets the SDK up on the API domain; the API's install check of the key answers the listener.
     * Without a key nothing is sent and the set-up fails, as the SDK's other keyed calls do; the
     * server list still works, logging in does not.
     */
    public static void init(Context context, String apiDomain, String apiKey, ResultListener result) {
        core = SDKCore.getInstance();
        core.initializeSDK(context, apiKey);
        core.setStatusChangedListener(tracker);
        if ("".equals(apiKey)) {
            ApiClient.setApiDomain(context, apiDomain);
            result.onFailed("No API key provided");
            return;
        }
        core.setAPIDomain(apiDomain, apiKey, result);
    }

    /** Logs in; before the install check has passed, it fails with NO_PERMISSION. */
    public static void login(String username, String password, LoginListener listener) {
        if (core.notAuthorized()) {
            listener.onLoginFailed(LoginListener.FailReason.NO_PERMISSION);
            return;
        }
        core.login(username, password, listener);
    }

    /** The logged-in account, or null. */
    public static AccountDetails getAccountDetails() {
        return core.notAuthorized() || !core.isLoggedIn() ? null : core.getAccountDetails();
    }

    public static void getServerList(ServerListListener listener) {
        core.getServerList(true, listener);
    }

    public static void setStatusChangedListener(ConnectStatusChangedListener listener) {
        statusListener = listener;
    }

    public static void connect(String serverName, String proto, String serverPort) {
        core.connect(serverName, proto, serverPort, tracker);
    }

    public static void disconnect() {
        core.disconnect();
    }

    /** Runs a numbered command and tells the callback its result (0 done, -1 unknown command). */
    public static void CmdProc(int cmd, CommandNotifyCB callback, Object... params) {
        SDKClasses.CommandResult result = processor.onRun(cmd, params);
        if (callback != null) {
            callback.onNotify(cmd, result.getResult(), result.getData());
        }
    }
}
