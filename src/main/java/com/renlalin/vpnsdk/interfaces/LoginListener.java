/*
 * Callback contract for a login attempt: success delivers AccountDetails, failure one FailReason.
 */
package com.renlalin.vpnsdk.interfaces;

import com.renlalin.vpnsdk.AccountDetails;

public interface LoginListener {
    public enum FailReason {
        NO_PERMISSION,
        LOGIN_FAILED,
        NO_ACTIVE_PLAN,
    }

    void onLoginSuccess(final AccountDetails ad);
    void onLoginFailed(FailReason reason);
}
