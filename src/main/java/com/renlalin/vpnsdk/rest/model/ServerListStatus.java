package com.renlalin.vpnsdk.rest.model;

import e5.b_2;

public class ServerListStatus {
    /**
     * This is a primitive long, so it reads 0 when never set.
     */
    @b_2("last_update")
    public long lastUpdate;
}
