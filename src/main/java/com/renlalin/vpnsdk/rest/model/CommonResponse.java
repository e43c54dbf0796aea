package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

public class CommonResponse {
    /**
     * The field named result carries the "status" annotation, and getResult returns it unchanged.
     */
    @b_2("status")
    public String result;
    @b_2("message")
    public String message;

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
