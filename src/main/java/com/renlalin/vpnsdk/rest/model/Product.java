package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

public class Product {
    @b_2("clientid")
    public int clientId;
    @b_2("id")
    public int id;
    @b_2("product_type")
    public String productType;
    @b_2("name")
    public String name;
    @b_2("regdate")
    public String regDate;
    @b_2("expired_dt")
    public String expiredDt;
    /**
     * This is a primitive long, so it reads 0 when unset, while expiredDt stays null.
     */
    @b_2("expired_ts")
    public long expiredTs;
    @b_2("nextduedate")
    public String nextDueDate;
    @b_2("billingcycle")
    public String billingCycle;
    @b_2("status")
    public String status;
    /**
     * The "username" and "password" values go into vpnUserName and vpnUserPassword.
     */
    @b_2("username")
    public String vpnUserName;
    @b_2("password")
    public String vpnUserPassword;
}
