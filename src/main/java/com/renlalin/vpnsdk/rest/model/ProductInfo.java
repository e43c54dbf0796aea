/*
 * One entry of the products list: id, type and status kept as strings, with a username and
 * password pair.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class ProductInfo {
    @SerializedName("product_id")
    public String id;
    @SerializedName("product_type")
    public String type;
    @SerializedName("password")
    public String password;
    @SerializedName("username")
    public String username;
    @SerializedName("product_status")
    public String status;
}
