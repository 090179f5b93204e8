package com.dortaria.diffusion.message;

/**
 * Sent to abort a connection at once: the server drops the session without recovery. It carries no body, so there is one instance.
 */
public final class AbortNotificationMessage extends ControlMessage {

    /**
     * The instance.
     */
    public static final AbortNotificationMessage INSTANCE = new AbortNotificationMessage();

    private AbortNotificationMessage() {
    }

    @Override
    public byte getMessageType() {
        return MessageTypes.ABORT;
    }
}
