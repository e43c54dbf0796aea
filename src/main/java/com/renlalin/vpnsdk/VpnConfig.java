package com.renlalin.vpnsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.renlalin.vpnsdk.interfaces.ConfigListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The VPN credentials of the logged-in account for this app's package. */
public class VpnConfig {
    /** The cipher and XOR scrambling the next OpenVPN config asks for (SDK commands 14 and 29). */
    static String cipher;
    static boolean xor;

    private final String userName;
    private final String password;
    private final String packageName;
    private String serverName;
    private String serverPort;

    public VpnConfig(String userName, String password, String packageName) {
        this.userName = userName;
        this.password = password;
        this.packageName = packageName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerPort() {
        return serverPort;
    }

    /**
     * Writes the tunnel's config to the cache directory and starts the tunnel service on it. For
     * OpenVPN ("udp"/"tcp") the config is built from the server and the account's credentials, with
     * connectData appended; the other protocols hand their config in as connectData.
     */
    public void generateConfigFileForClient(Context context, String serverName, String proto, String serverPort,
                                            boolean dropAllNetworks, String connectData, String disallowedPackages) {
        this.serverName = serverName;
        this.serverPort = serverPort;
        StringBuilder config = new StringBuilder();
        if ("udp".equals(proto) || "tcp".equals(proto)) {
            config.append("client\ndev tun\nproto ").append(proto)
                    .append("\nremote ").append(serverName).append(' ').append(serverPort)
                    .append("\n<auth-user-pass>\n").append(userName).append('\n').append(password)
                    .append("\n</auth-user-pass>\n");
            if (cipher != null) {
                config.append("cipher ").append(cipher).append('\n');
            }
        }
        if (connectData != null) {
            config.append(connectData);
        }
        File file = new File(context.getCacheDir(), "client." + proto + ".conf");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(config.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent("OPENVPN_SERVICE_CONNECT");
        intent.setComponent(new ComponentName(packageName, "com.selsano.openvpn.OpenVPNService"));
        intent.putExtra("config", file.getAbsolutePath());
        intent.putExtra("proto", proto);
        intent.putExtra("xor", xor);
        intent.putExtra("dropAllNetworks", dropAllNetworks);
        intent.putExtra("disallowedPackages", disallowedPackages);
        context.startService(intent);
    }

    /** Builds the WireGuard config for the server from the device's key, address and DNS. */
    public void generateWgConfig(Context context, String serverName, String serverPort, String serverPublicKey,
                                 String privateKey, String address, KeyManager.DnsConfig dns, ConfigListener listener) {
        this.serverName = serverName;
        this.serverPort = serverPort;
        listener.onConfigReceived("[Interface]\nPrivateKey = " + privateKey
                + "\nAddress = " + address
                + "\nDNS = " + dns.getDns1() + ", " + dns.getDns2()
                + "\n\n[Peer]\nPublicKey = " + serverPublicKey
                + "\nEndpoint = " + serverName + ":" + serverPort
                + "\nAllowedIPs = 0.0.0.0/0, ::/0\n");
    }
}
