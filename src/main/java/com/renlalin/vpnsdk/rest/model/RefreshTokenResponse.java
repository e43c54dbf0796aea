package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

/**
 * Repeats the token and timestamp fields of AccountDetailsResponse but does not extend
 * CommonResponse.
 */
public class RefreshTokenResponse {
    @b_2("status")
    public String status;
    @b_2("long_token_expire_ts")
    public long longTokenExpireTs;
    @b_2("long_token")
    public String longToken;
    @b_2("short_token_expire_ts")
    public long shortTokenExpireTs;
    @b_2("short_token")
    public String shortToken;
    @b_2("last_product_change_ts")
    public long lastProductChange;
}
