package com.evdedex.infra.statemachine;

import com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;

/**
 * The UI's steps of a logout (MessagingUi.logout hands them to the messaging layer): its set-up, the step before the
 * logout, its shutdown, the logout itself, and the host's callback told at the end.
 */
public interface LogoutProcess {
    void initForLogout();

    void preLogout(PreLogoutCompletionListener listener);

    void shutDownForLogout(ShutDownCompletionListener listener);

    void logout();

    LogoutEvdeDexCallback getLogoutCallback();
}
