package com.renlalin.vpnsdk;

/** The VPN credentials of the logged-in account for this app's package. */
public class VpnConfig {
    private final String userName;
    private final String password;
    private final String packageName;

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
}
