/*
 * Collects facts about the joined Wi-Fi network and the hosts on it. The constructor starts a
 * Wi-Fi scan, records SSID, local IP, model and manufacturer through e, and creates the
 * ServiceDiscovery that a later waits on. d compares the ARP row for the DHCP gateway with the
 * connected BSSID and returns 1 on a mismatch, else 0. a stores finished host-probe results in b,
 * waits for discovery, then reads the ARP table into c, from /proc/net/arp below Android 10 or
 * through the native arp_scan library otherwise. b posts messages to a handler on the main looper.
 */
package com.lorlebex.wifisdk.wifiscan;

import app.broadcast.EventHandler;

import app.sorting.SortComparator;

import app.handlers.CallbackHolder;

import network.WifiNetworkCallback;

import callback.WifiScanCallback;

import nsd.ServiceDiscovery;

import device.NetworkDevice;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.Future;

public class WifiScanClient {

    /**
     * Host to hardware address, taken from probe futures in a; a repeated host keeps its last
     * value.
     */
    public final HashMap<String, String> b = new HashMap<>();
    /**
     * IP to MAC from the ARP table, filled in a; the device's own IP maps to its model instead.
     */
    public final HashMap<String, String> c = new HashMap<>();
    public final HashMap<String, NetworkDevice> d = new HashMap<>();
    /**
     * The value d returns when the gateway's ARP MAC differs from the BSSID.
     */
    public final int e = 1;
    /**
     * Set only by the static block; both arpScan calls check it, so the native method never runs
     * without its library.
     */
    public static boolean arpLibLoaded = false;
    public final Application a;
    public final EventHandler handler;
    public final WifiManager i;
    public final ServiceDiscovery o;
    public int f = 0;

    static {
        try {
            System.loadLibrary("arp_scan");
            arpLibLoaded = true;
        } catch (UnsatisfiedLinkError | Exception e) {
            e.getMessage();
            e.printStackTrace();
            arpLibLoaded = false;
        }
    }


    public WifiScanCallback g;
    public Boolean h = false;
    /**
     * SSID, local IP, device model and manufacturer, in that order, as filled by e.
     */
    public String j = "",
            k = "",
            l = "",
            m = "";

    /**
     * Six-character prefix to the rest of that line of oui.txt, loaded once on the first call to
     * a.
     */
    public final Hashtable n = new Hashtable();


    public WifiScanClient(CallbackHolder holder) {
        // Bound to the main looper, so messages sent through b are handled on the main thread.
        handler = new EventHandler(this, Looper.getMainLooper(), 2);
        // The holder's target must be an Application; any other object throws ClassCastException
        // here.
        a = (Application) holder.getTarget();

        // i must be assigned before e, which dereferences it.
        i = (WifiManager) a.getSystemService(Context.WIFI_SERVICE);
        i.startScan();
        e(a);
        o = new ServiceDiscovery(a);
    }

    /**
     * Wraps what and obj in a new Message and queues it on the main-looper handler.
     */
    public static void b(WifiScanClient self, int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        self.handler.sendMessage(msg);
    }

    /**
     * Returns hosts as "ip|mac" entries joined by "||", as parsed in d and a.
     */
    private native String arpScan();

    /**
     * Prefix test on the resolved address: 192.168.x.x, 10.x.x.x and 172.16.x.x to 172.31.x.x count
     * as local. A resolution error yields false.
     */
    public static boolean c(String ip) {
        boolean result = false;
        try {
            // A literal address is not looked up in DNS; a host name is, and may block. An IPv6
            // result fails every prefix test and gives false.
            String ipv4 = InetAddress.getByName(ip).getHostAddress();
            if (ipv4.startsWith("192.168") || ipv4.startsWith("10.") || ipv4.matches("172\\.(1[6-9]|2[0-9]|3[01])\\..*")) {
                result = true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return result;

    }


    /**
     * Returns 0 by default. It returns e (1) only when the ARP row for the gateway IP
     * carries a MAC other than the BSSID.
     */
    public static int d(WifiScanClient self) {
        int index = 0;
        if (self.i == null || !self.i.isWifiEnabled()) {
            return index;
        }

        WifiInfo mWifi = self.i.getConnectionInfo();
        DhcpInfo dhcp = self.i.getDhcpInfo();
        String routerIp = Formatter.formatIpAddress(dhcp.gateway);
        // A network id of -1 means no network is joined, so there is nothing to compare.
        if (mWifi == null || mWifi.getNetworkId() == -1) {
            return index;
        }

        String mac = mWifi.getBSSID();
        String connectedIp = Formatter.formatIpAddress(mWifi
                .getIpAddress());

        // Android reports this placeholder when the real BSSID is withheld, so no comparison is
        // possible and 0 is returned.
        if (mac.contains("02:00:00:00:00:00")) {
            return index;
        }
        // Below Android 10 the kernel ARP file is read directly; from Android 10 on the native
        // helper is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                // the IP address is column 0, the hardware address column 3
                while ((line = br.readLine()) != null) {
                    // Columns are separated by runs of spaces; the header row's first column is
                    // never a gateway address, so it needs no skipping here.
                    String[] splitted = line.split(" +");
                    if ((splitted != null) && (splitted.length >= 4)) {
                        String ip = splitted[0];
                        String hwMac = splitted[3];
                        if (ip.matches(routerIp)) {
                            if (!hwMac.equals(mac)) {
                                index = self.e;
                            }
                            // The first gateway row decides the result, and later rows are not
                            // read.
                            return index;
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.getLocalizedMessage();
            } catch (IOException e) {
                e.getLocalizedMessage();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                        br = null;
                    }
                } catch (IOException e) {
                    e.getLocalizedMessage();
                }
            }
        } else {
            String arpList = "";
            int targetSdkVersion = self.a.getApplicationInfo().targetSdkVersion;

            // The native scan runs only for apps targeting below Android 13 with the library
            // loaded; otherwise arpList stays empty and 0 is returned.
            if (targetSdkVersion < Build.VERSION_CODES.TIRAMISU && arpLibLoaded) {
                arpList = self.arpScan();
            }

            if (!arpList.isEmpty()) {
                String[] hosts = arpList.split("\\|\\|");
                for (String host : hosts) {
                    String[] listHost = host.split("\\|");

                    String ip = listHost[0];
                    String hwAddress = listHost[1];
                    if (ip.matches(routerIp)) {
                        if (!hwAddress.equals(mac)) {
                            index = self.e;
                        }
                        return index;
                    }
                }

            }
        }
        return index;
    }

    /**
     * The parameter a shadows the field of the same name; both refer to the same Application when
     * called from the constructor.
     */
    public final void e(Application a) {
        WifiInfo mWifi = this.i.getConnectionInfo();
        this.j = mWifi.getSSID();
        mWifi.getNetworkId();
        String connectedIp = Formatter.formatIpAddress(mWifi.getIpAddress());
        this.k = connectedIp;
        this.m = Build.MANUFACTURER;
        this.l = Build.MODEL;
        mWifi.getBSSID();

        // With no SSID on Android 12+, one callback is handed to requestNetwork and another to
        // registerNetworkCallback.
        if (this.j == null || this.j.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                final NetworkRequest networkRequest = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build();

                ConnectivityManager connectivityManager = a.getSystemService(ConnectivityManager.class);
                WifiNetworkCallback callback = new WifiNetworkCallback(this, 0);
                connectivityManager.requestNetwork(networkRequest, callback);
                connectivityManager.registerNetworkCallback(networkRequest, new WifiNetworkCallback(this, 0));
            }
        }
    }


    /**
     * Expects a list of futures, each yielding "host|hw" or an empty string, and blocks on every
     * one before waiting for service discovery. Returns the hosts taken from those futures; the
     * ARP data only fills c.
     */
    public static ArrayList a(WifiScanClient self, ArrayList list){
        if (self.n.isEmpty()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader( self.a.getAssets().open("oui.txt") ));
                String line;
                while ((line = br.readLine()) != null)
                {
                    // Each line longer than six characters is split with the first six characters
                    // as key and text from index 7 as value, so "A1B2C3 Name" stores "A1B2C3" to
                    // "Name"; index 6 is the skipped separator.
                    if (line.length() > 6 ) {
                        try {
                            self.n.put(line.substring(0, 6), line.substring(7));
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }
                }
               self.n.size();
            } catch (IOException e) {
                e.getMessage();
            } finally {
                try {
                    if (br != null){
                        br.close();
                    }
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }

        ArrayList result = new ArrayList();

        // With Wi-Fi off, an empty list is returned and neither b nor c is touched.
        if (self.i != null && self.i.isWifiEnabled()){

            //save successful filtered data to list
            ArrayList listForARP = new ArrayList();

            for (Future f: (ArrayList<Future>)list) {
                try {
                    // get blocks until that probe finishes; a failed probe is printed and skipped,
                    // so one failure never stops the loop.
                    String data = (String) f.get();

                    if (data != ""){
                        // A result with no '|' throws on index 1 and is skipped by the catches
                        // below.
                        String host = data.split("\\|")[0];
                        String hwAddress = data.split("\\|")[1];
                        self.b.put(host, hwAddress);
                        // A host repeated across probes is listed once per occurrence, though b
                        // holds it only once.
                        listForARP.add(host);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    e.getMessage();
                }catch(Throwable e){
                    e.printStackTrace();
                    e.getMessage();
                }
            }

            try {
                // ARP is read only after awaitScan returns. If interrupted, the hosts collected so
                // far are returned and c is left unfilled.
                self.o.awaitScan();
            }catch (InterruptedException e){
                e.printStackTrace();
                e.getMessage();
                return listForARP;
            }

            String arpList = "";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                //get devices from arp cache
                BufferedReader br = null;
                try {
                    br = new BufferedReader(new FileReader("/proc/net/arp"));
                    String line;
                    int linesRead = 0;
                    while ((line = br.readLine()) != null)
                    {
                        // The first line of /proc/net/arp is the column header.
                        if (++linesRead == 1) {
                            continue;
                        }

                        String[] splitted = line.split(" +");

                        if ((splitted != null) && (splitted.length >= 4))
                        {
                            String ip = splitted[0];
                            String hwMac = splitted[3];

                            arpList = arpList + ip + "|" + hwMac + " ";

                        }
                    }
                } catch (FileNotFoundException e) {
                    e.getMessage();
                } catch (IOException e) {
                    e.getMessage();
                } finally {
                    try {
                        if (br != null) {
                            br.close();
                        }
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }

            }
            else {
                int targetSdkVersion = self.a.getApplicationInfo().targetSdkVersion;

                // Same gating as in d: no native scan for apps targeting Android 13 or later, or
                // without the library.
                if (targetSdkVersion < Build.VERSION_CODES.TIRAMISU && arpLibLoaded){
                    arpList = self.arpScan();
                }else{
                    arpList = "";
                }

                if (arpList.isEmpty()){
                    arpList = "";
                }
            }

            int count = arpList.split(" ").length;
            listForARP.size();
            listForARP.toString();

            ArrayList arpResult = new ArrayList();
            if (arpList != "") {
                if (!arpList.isEmpty()) {
                    // Splitting on one space or on "||" turns both the file format and the native
                    // format into "ip|mac" items; String.split drops the trailing empty item left
                    // by the final space.
                    String[] arpSplitList = arpList.split(" |\\|\\|");
                    for (String aData : arpSplitList) {
                        arpResult.add(aData);
                    }

                    String IP = self.k;
                    String DEVICE_MODEL = self.l;

                    // Adds this device as an entry of its IP and model, since its own MAC is not
                    // read here.
                    arpResult.add(IP + "|" + DEVICE_MODEL);
                    // After sorting, any later entry for the same IP overwrites an earlier one
                    // when c is filled below.
                    Collections.sort(arpResult, new SortComparator(12));
                    arpResult.toString();
                } else {
                    arpResult.toString();
                }

            }

            if(!arpResult.isEmpty()){
                for (String data:(ArrayList<String>)arpResult) {
                    // Items without a '|' are skipped rather than stored with no MAC.
                    if (data.split("\\|").length > 1){
                        String ip = data.split("\\|")[0];
                        String mac = data.split("\\|")[1];
                        self.c.put(ip, mac );
                    }
                }
            }

            // The return value is the probe-derived host list; c is filled only as a side
            // effect. When Wi-Fi is off, the list is empty.
            result = listForARP;
        }

        return result;
    }
}
