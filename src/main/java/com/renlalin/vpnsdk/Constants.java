package com.renlalin.vpnsdk;

/** The SDK's fixed names. */
public class Constants {
    /** The process of another OpenVPN client app, which would hold the device's tunnel. */
    public static final String PROCESS_NAME = "de.blinkt.openvpn";
}
