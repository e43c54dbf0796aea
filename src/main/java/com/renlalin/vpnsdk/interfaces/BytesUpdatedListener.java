package com.renlalin.vpnsdk.interfaces;

/** The tunnel's byte counters and their rates in bytes per second. */
public interface BytesUpdatedListener {
    void updateByteCount(long bytesIn, long bytesOut, long diffIn, long diffOut);
}
