package com.evdedex.messaging.sdk.api.callbacks;

/**
 * Told when EvdeDex.logOut has finished or failed.
 */
public interface LogoutEvdeDexCallback {
    void onLogoutSucceed();

    void onLogoutFailed();
}
