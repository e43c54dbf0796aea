package com.renlalin.vpnsdk.interfaces;

/** Outcome of reading or setting the account's ad blocking; the value is "1" when it is on. */
public interface AdblockListener {
    void onSuccess(String adblock);

    void onFailed(String message);
}
