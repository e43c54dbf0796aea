package com.renlalin.vpnsdk.interfaces;

/** The bandwidth the bandwidth service reports for an address. */
public interface BandwidthListener {
    void onSuccess(String bandwidth);

    void onFailed();
}
