/*
 * The response key holds a list of ProductInfo, read alongside the inherited status and message.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProductsResponse extends CommonResponse {
    @SerializedName("response")
    public List<ProductInfo> products;
}
