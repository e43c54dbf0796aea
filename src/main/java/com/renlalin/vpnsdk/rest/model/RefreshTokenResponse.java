/*
 * Gson maps a token refresh reply with a new long and short token, each with an expiry timestamp,
 * and the last product-change timestamp; absent numbers stay 0.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("long_token_expire_ts")
    public long longTokenExpireTs;
    @SerializedName("long_token")
    public String longToken;
    @SerializedName("short_token_expire_ts")
    public long shortTokenExpireTs;
    @SerializedName("short_token")
    public String shortToken;
    @SerializedName("last_product_change_ts")
    public long lastProductChange;
}
