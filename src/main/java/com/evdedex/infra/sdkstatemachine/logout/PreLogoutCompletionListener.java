package com.evdedex.infra.sdkstatemachine.logout;

/**
 * Told when the UI's step before a logout (LogoutProcess.preLogout) has ended.
 */
public interface PreLogoutCompletionListener {
    void preLogoutCompleted();
}
