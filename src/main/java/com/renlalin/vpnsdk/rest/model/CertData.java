/*
 * Gson maps tls and scramble strings with an expiry timestamp; expired is a boxed Long, so
 * getExpired returns null when expire_ts is absent.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class CertData {
    @SerializedName("tls")
    String tls;
    @SerializedName("scramble")
    String scramble;
    @SerializedName("expire_ts")
    Long expired;

    public Long getExpired() {
        return expired;
    }

    public String getScramble() {
        return scramble;
    }

    public String getTls() {
        return tls;
    }
}
