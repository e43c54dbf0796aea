package com.renlalin.vpnsdk.interfaces;

/** Outcome of an account or plan request; a failure carries the server's message. */
public interface AddClientListener {
    void onSuccess();

    void onFailed(String message);
}
