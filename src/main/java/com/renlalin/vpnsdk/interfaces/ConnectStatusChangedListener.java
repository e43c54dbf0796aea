package com.renlalin.vpnsdk.interfaces;

import com.renlalin.vpnsdk.OpenVPNState;

/** Told each state the connection goes through. */
public interface ConnectStatusChangedListener {
    void onStatusChanged(OpenVPNState state);
}
