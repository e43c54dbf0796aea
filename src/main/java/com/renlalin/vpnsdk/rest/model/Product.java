/*
 * Gson maps one product entry from the nested products list of an account-details reply, with
 * owner and product ids, billing dates and cycle, status and VPN credentials.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class Product {
    @SerializedName("clientid")
    public int clientId;
    @SerializedName("id")
    public int id;
    @SerializedName("product_type")
    public String productType;
    @SerializedName("name")
    public String name;
    @SerializedName("regdate")
    public String regDate;
    /**
     * Expiry arrives twice, as a date string and as a numeric timestamp, and the two fields are
     * filled independently of each other.
     */
    @SerializedName("expired_dt")
    public String expiredDt;
    @SerializedName("expired_ts")
    public long expiredTs;
    @SerializedName("nextduedate")
    public String nextDueDate;
    @SerializedName("billingcycle")
    public String billingCycle;
    @SerializedName("status")
    public String status;
    @SerializedName("username")
    public String vpnUserName;
    @SerializedName("password")
    public String vpnUserPassword;
}
