package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

public class BandwidthResponse {
    /**
     * Annotated "bw". The value is kept as a string and returned unparsed.
     */
    @b_2("bw")
    String bandwidth;

    public String getBandwidth() {
        return bandwidth;
    }
}
