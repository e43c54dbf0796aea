/*
 * Gson reads the bw key into a string, which getBandwidth returns unparsed.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class BandwidthResponse {
    @SerializedName("bw")
    String bandwidth;

    public String getBandwidth() {
        return bandwidth;
    }
}
