package com.renlalin.vpnsdk.interfaces;

import com.renlalin.vpnsdk.rest.model.ServerInfo;

import java.util.List;

/** The server list, fresh from the API or the last stored one. */
public interface ServerListListener {
    void onSuccess(List<ServerInfo> servers);

    void onFailed();
}
