/*
 * Gson maps a key-creation reply with DNS addresses, a private key read from the JSON key private,
 * and IPv4 and IPv6 addresses; getFullIp combines the addresses into one string.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class AddWgKeyResponse {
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
    @SerializedName("private")
    String key;
    @SerializedName("ip")
    String ip;
    @SerializedName("ipv6")
    String ipv6;

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getFullIp(String ipMask) {
        StringBuilder sb = new StringBuilder();

        if (ip != null)
            sb.append(ip);

        if (ipMask != null && ipv6 != null) {
            sb.append(", ");
            sb.append(ipMask);
            sb.append(ipv6);
        }

        return sb.toString();
    }

    /**
     * getIp and getKey return an empty string instead of null; getIpv6 and the DNS getters do not.
     */
    public String getIp() {
        return ip == null ? "" : ip;
    }

    public String getIpv6() {
        return ipv6;
    }

    public String getKey() {
        return key == null ? "" : key;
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
