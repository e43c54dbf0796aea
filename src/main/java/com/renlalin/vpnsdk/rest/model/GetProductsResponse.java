package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

import java.util.List;

public class GetProductsResponse extends CommonResponse {
    /**
     * Holds ProductInfo entries, not Product. It is annotated "response".
     */
    @b_2("response")
    public List<ProductInfo> products;
}
