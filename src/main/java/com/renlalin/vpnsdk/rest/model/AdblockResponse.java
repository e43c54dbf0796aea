package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

/**
 * The value is annotated "result", not "adblock". The getter may return null.
 */
public class AdblockResponse  extends CommonResponse {
    @b_2("result")
    String adblock;

    public String getAdblock() {
        return adblock;
    }
}
