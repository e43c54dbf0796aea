/*
 * Gson maps one server entry: naming and location data, port lists and ciphers, a protocol on/off
 * map, a smart DNS id, a wg public key and port, and IPv6 settings. Getters return the fields
 * unchanged, so the arrays and the map come back as the same objects Gson built, and any absent
 * key stays null, or false for isXor.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ServerInfo {

    @SerializedName("name")
    String serverName;
    @SerializedName("flag")
    String flag;
    @SerializedName("hostname")
    String hostName;
    @SerializedName("ip")
    String serverIP;
    @SerializedName("country")
    String country;
    /**
     * Coordinates are kept as strings, not numbers, so callers must parse them.
     */
    @SerializedName("lon")
    String lon;
    @SerializedName("lat")
    String lat;
    /**
     * distance and ipv6_enabled are boxed, so an absent key gives null rather than 0 or false, and
     * unboxing them without a check throws.
     */
    @SerializedName("distance")
    Double distance;
    @SerializedName("cipher_udp_ports")
    String[] udpPorts;
    @SerializedName("cipher_tcp_ports")
    String[] tcpPorts;
    @SerializedName("non_comp_port")
    String[] nonCompPorts;
    @SerializedName("xor_ports")
    String[] xorPorts;
    @SerializedName("cipher")
    String[] cipher;
    @SerializedName("xor")
    boolean isXor;
    /**
     * Maps a protocol name to whether it is offered; a protocol missing from the map gives null
     * from get, not false.
     */
    @SerializedName("protocols")
    Map<String, Boolean> protocols;
    @SerializedName("smart_dns_id")
    String smartDnsId;
    @SerializedName("wg_public")
    String wg_public;
    @SerializedName("wg_port")
    String wg_port;
    @SerializedName("ipv6_enabled")
    Boolean ipv6_enabled;
    @SerializedName("ipv6_prefix")
    String ipv6_prefix;

    public String[] getCipher() {
        return cipher;
    }

    public String getCountry() {
        return country;
    }

    public Double getDistance() {
        return distance;
    }

    public String getFlag() {
        return flag;
    }

    public String getHostName() {
        return hostName;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String[] getNonCompPorts() {
        return nonCompPorts;
    }

    public Map<String, Boolean> getProtocols() {
        return protocols;
    }

    public String getServerIP() {
        return serverIP;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSmartDnsId() {
        return smartDnsId;
    }

    public String[] getTcpPorts() {
        return tcpPorts;
    }

    public String[] getUdpPorts() {
        return udpPorts;
    }

    public boolean isXor() {
        return isXor;
    }

    public String[] getXorPorts() {
        return xorPorts;
    }

    public String getWg_public() {
        return wg_public;
    }

    public String getWg_port() {
        return wg_port;
    }

    public Boolean getIpv6_enabled() {
        return ipv6_enabled;
    }

    public String getIpv6_prefix() {
        return ipv6_prefix;
    }

    /**
     * toString gives the server name only, so a list that displays items by toString shows the
     * name, or null when it is absent.
     */
    @Override
    public String toString() {
        return serverName;
    }
}
