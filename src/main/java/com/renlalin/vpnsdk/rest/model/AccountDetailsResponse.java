package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

/**
 * Extends CommonResponse, so the status and message fields are inherited.
 */
public class AccountDetailsResponse extends CommonResponse {
    /**
     * The field is named clientId but is annotated "email".
     */
    @b_2("email")
    public String clientId;
    @b_2("first_name")
    public String firstName;
    @b_2("last_name")
    public String lastName;
    @b_2("company_name")
    public String companyName;
    @b_2("numreturned")
    public int numReturned;
    @b_2("startnumber")
    public int startNumber;
    @b_2("totalresults")
    public int totalResults;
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
    @b_2("serviceid")
    public String serviceId;
    @b_2("pid")
    public String pid;
    @b_2("products")
    public Products products;
    @b_2("debug")
    public String debug;
    @b_2("domain")
    public String domain;

    /**
     * The three name getters return "" instead of null, so callers can display or concatenate them
     * without a null check.
     */
    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }
}
