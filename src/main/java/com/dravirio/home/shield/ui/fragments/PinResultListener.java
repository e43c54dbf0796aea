package com.dravirio.home.shield.ui.fragments;

/**
 * The host of the lockscreen dialog for a locked app: TransparentActivity, which reports the
 * result to AppCheckService.
 */
public interface PinResultListener {
    void onPinSuccess(String packageName);

    void onPinFailure();
}
