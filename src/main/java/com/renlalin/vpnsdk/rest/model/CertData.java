package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

public class CertData {
    @b_2("tls")
    String tls;
    @b_2("scramble")
    String scramble;
    /**
     * This is a boxed Long, so getExpired returns null when unset rather than 0.
     */
    @b_2("expire_ts")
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
