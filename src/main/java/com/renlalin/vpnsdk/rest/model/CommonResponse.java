/*
 * Base reply for several responses: status lands in result and message in message, both public and
 * null when absent.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {
    @SerializedName("status")
    public String result;
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
