package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

import java.util.Map;

public class ServerInfo {

    @b_2("name")
    String serverName;
    @b_2("flag")
    String flag;
    @b_2("hostname")
    String hostName;
    @b_2("ip")
    String serverIP;
    @b_2("country")
    String country;
    @b_2("lon")
    String lon;
    @b_2("lat")
    String lat;
    /**
     * This is a boxed Double, so getDistance can return null. Unboxing it for a comparison would
     * then throw.
     */
    @b_2("distance")
    Double distance;
    @b_2("cipher_udp_ports")
    String[] udpPorts;
    @b_2("cipher_tcp_ports")
    String[] tcpPorts;
    @b_2("non_comp_port")
    String[] nonCompPorts;
    @b_2("xor_ports")
    String[] xorPorts;
    @b_2("cipher")
    String[] cipher;
    /**
     * This is a primitive boolean, so it is false when unset, unlike the boxed ipv6_enabled.
     */
    @b_2("xor")
    boolean isXor;
    @b_2("protocols")
    Map<String, Boolean> protocols;
    @b_2("smart_dns_id")
    String smartDnsId;
    @b_2("wg_public")
    String wg_public;
    @b_2("wg_port")
    String wg_port;
    /**
     * This is a boxed Boolean, so null must be handled separately from false.
     */
    @b_2("ipv6_enabled")
    Boolean ipv6_enabled;
    @b_2("ipv6_prefix")
    String ipv6_prefix;

    /**
     * The array and map getters return the stored objects themselves, so changes made by callers
     * are visible here.
     */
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
     * Returns only serverName, which may be null.
     */
    @Override
    public String toString() {
        return serverName;
    }
}
