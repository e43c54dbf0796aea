/*
 * isSuccess is true only when status equals "success" exactly, case-sensitive; a missing status
 * gives false.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {
    @SerializedName("status")
    String status;

    public boolean isSuccess() {
        return "success".equals(status);
    }
}
