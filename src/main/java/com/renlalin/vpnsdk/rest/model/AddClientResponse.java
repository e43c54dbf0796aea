/*
 * Gson fills an account login pair and a VPN login pair; the fields are package-private and have
 * no getters, so only code in this package can read them.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class AddClientResponse extends CommonResponse {
    @SerializedName("username")
    String userName;
    @SerializedName("password")
    String password;
    @SerializedName("vpn_username")
    String vpnUserName;
    @SerializedName("vpn_password")
    String vpnPassword;
}
