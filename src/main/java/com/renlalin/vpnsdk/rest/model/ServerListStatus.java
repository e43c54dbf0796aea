/*
 * Holds the server list's last_update timestamp, 0 if the key is missing.
 */
package com.renlalin.vpnsdk.rest.model;

import com.google.gson.annotations.SerializedName;

public class ServerListStatus {
    @SerializedName("last_update")
    public long lastUpdate;
}
