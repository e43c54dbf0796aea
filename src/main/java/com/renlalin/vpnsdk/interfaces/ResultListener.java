package com.renlalin.vpnsdk.interfaces;

/** Outcome of an SDK request that carries no data; a failure may come with the server's message. */
public interface ResultListener {
    void onSuccess();

    void onFailed();

    void onFailed(String message);
}
