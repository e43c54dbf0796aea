package com.renlalin.vpnsdk.interfaces;

/** Receives a generated tunnel configuration. */
public interface ConfigListener {
    void onConfigReceived(String config);
}
