package com.evdedex.infra.sdkstatemachine.shutdown;

/**
 * Told when a shutdown step of the SDK (MessagingUi.shutDown, its logout's shutdown) has ended or was refused.
 */
public interface ShutDownCompletionListener {
    void shutDownCompleted();

    void shutDownFailed();
}
