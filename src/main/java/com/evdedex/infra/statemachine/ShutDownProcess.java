package com.evdedex.infra.statemachine;

import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;

/**
 * The UI's part of the SDK's shutdown (MessagingUi.shutDown hands it to the messaging layer, which runs it and
 * waits on the listener).
 */
public interface ShutDownProcess {
    void shutDown(ShutDownCompletionListener listener);
}
