/*
 * Wraps the product array found under the JSON key product.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Products {
    @SerializedName("product")
    public List<Product> productList;
}
