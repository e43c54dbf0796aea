package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;

import com.lorlebex.wifisdk.wifiscan.WifiScanClient;

/** Reads the SSID of the Wi-Fi network once its capabilities carry the connection info (API 31+). */
public class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final WifiScanClient client;

    public WifiNetworkCallback(WifiScanClient client, int flags) {
        super(flags);
        this.client = client;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        if (capabilities.getTransportInfo() instanceof WifiInfo) {
            client.j = ((WifiInfo) capabilities.getTransportInfo()).getSSID();
        }
    }
}
