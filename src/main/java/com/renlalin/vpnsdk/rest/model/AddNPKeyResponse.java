/*
 * Gson maps a key-creation reply with DNS addresses, a separate username and password, and DoH
 * settings: a host, paths keyed by a type string, and a list of IPs. Two getters reshape the raw
 * data instead of passing it through.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class AddNPKeyResponse {
    @SerializedName("status")
    String status;
    @SerializedName("dns_1")
    String dns1;
    @SerializedName("dns_2")
    String dns2;
    @SerializedName("special_dns_1")
    String specialDns1;
    @SerializedName("special_dns_2")
    String specialDns2;
    @SerializedName("naive_username")
    String username;
    @SerializedName("naive_password")
    String password;
    @SerializedName("doh_host")
    String dohHost;
    @SerializedName("doh_path")
    HashMap<String, String> dohPath;
    @SerializedName("doh_ip")
    ArrayList<String> dohIP;

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getDohHost() {
        return dohHost;
    }

    public ArrayList<String> getDohIP() {
        return dohIP;
    }

    /**
     * Returns an empty string when no path map arrived or the map has no entry for type; a key
     * present with a null value still yields null.
     */
    public String getDohPath(String type) {
        if (dohPath != null && dohPath.containsKey(type))
            return dohPath.get(type);

        return "";
    }

    /**
     * Joins the two credentials with a colon, e.g. u1 and p1 give u1:p1; a missing part appears as
     * the text null.
     */
    public String getPassword() {
        return username + ":" + password;
    }

    public String getSpecialDns1() {
        return specialDns1;
    }

    public String getSpecialDns2() {
        return specialDns2;
    }

    public String getStatus() {
        return status;
    }
}
