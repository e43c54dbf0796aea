package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

import java.util.ArrayList;
import java.util.HashMap;

public class AddNPKeyResponse {
    @b_2("status")
    String status;
    @b_2("dns_1")
    String dns1;
    @b_2("dns_2")
    String dns2;
    @b_2("special_dns_1")
    String specialDns1;
    @b_2("special_dns_2")
    String specialDns2;
    @b_2("naive_username")
    String username;
    @b_2("naive_password")
    String password;
    @b_2("doh_host")
    String dohHost;
    @b_2("doh_path")
    HashMap<String, String> dohPath;
    @b_2("doh_ip")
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
     * Returns "" when the map is null or lacks the key. A key mapped to null still returns null.
     */
    public String getDohPath(String type) {
        if (dohPath != null && dohPath.containsKey(type))
            return dohPath.get(type);

        return "";
    }

    /**
     * Joins the two values as user:pass. For example, "a" and "b" give "a:b". A null part appears
     * as the text "null".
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
