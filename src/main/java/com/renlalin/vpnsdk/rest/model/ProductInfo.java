package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

/**
 * The id is a string here, whereas Product uses int ids.
 */
public class ProductInfo {
    @b_2("product_id")
    public String id;
    @b_2("product_type")
    public String type;
    @b_2("password")
    public String password;
    @b_2("username")
    public String username;
    @b_2("product_status")
    public String status;
}
