package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

/**
 * The fields are package-private and have no getters, so only code in this package reads them
 * directly.
 */
public class AddClientResponse extends CommonResponse {
    @b_2("username")
    String userName;
    @b_2("password")
    String password;
    @b_2("vpn_username")
    String vpnUserName;
    @b_2("vpn_password")
    String vpnPassword;
}
