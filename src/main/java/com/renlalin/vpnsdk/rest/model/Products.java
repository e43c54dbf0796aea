package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

import java.util.List;

/**
 * The list sits under "product". AccountDetailsResponse.products refers to this wrapper.
 */
public class Products {
    @b_2("product")
    public List<Product> productList;
}
