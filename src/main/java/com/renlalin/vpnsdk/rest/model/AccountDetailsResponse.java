/*
 * Gson maps a JSON account-details reply onto public fields: account names, a long and a short
 * token each with an expiry timestamp, paging counts and a nested product list, on top of the
 * status and message inherited from CommonResponse.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class AccountDetailsResponse extends CommonResponse {
    /**
     * Filled from the JSON key email, so clientId holds whatever the reply sends under that key.
     */
    @SerializedName("email")
    public String clientId;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("numreturned")
    public int numReturned;
    @SerializedName("startnumber")
    public int startNumber;
    @SerializedName("totalresults")
    public int totalResults;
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
    @SerializedName("serviceid")
    public String serviceId;
    @SerializedName("pid")
    public String pid;
    @SerializedName("products")
    public Products products;
    @SerializedName("debug")
    public String debug;
    @SerializedName("domain")
    public String domain;

    /**
     * The three name getters turn a missing or null JSON value into an empty string, so callers
     * can concatenate without null checks; the public fields themselves can still be null.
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
