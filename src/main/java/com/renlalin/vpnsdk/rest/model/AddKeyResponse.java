/*
 * Gson maps a key-creation reply carrying a status, two regular and two special DNS addresses and
 * a password; it does not extend CommonResponse, so a message key in the reply is ignored.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class AddKeyResponse {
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
    @SerializedName("password")
    String password;

    /**
     * Each getter returns its field as parsed, null when the key was absent.
     */
    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getPassword() {
        return password;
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
