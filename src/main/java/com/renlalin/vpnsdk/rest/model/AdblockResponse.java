/*
 * Gson reads the adblock value from the reply's result key, beside the inherited status and
 * message.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class AdblockResponse  extends CommonResponse {
    @SerializedName("result")
    String adblock;

    public String getAdblock() {
        return adblock;
    }
}
