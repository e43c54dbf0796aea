package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

public class AuthResponse {
    @b_2("status")
    String status;

    /**
     * Uses an exact, case-sensitive match, so a null status or any other status counts as failure.
     */
    public boolean isSuccess() {
        return "success".equals(status);
    }
}
