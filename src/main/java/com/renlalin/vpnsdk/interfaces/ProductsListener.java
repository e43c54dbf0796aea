package com.renlalin.vpnsdk.interfaces;

import com.renlalin.vpnsdk.rest.model.ProductInfo;

import java.util.List;

/** The products the API offers the account. */
public interface ProductsListener {
    void onSuccess(List<ProductInfo> products);

    void onFailed(String message);
}
