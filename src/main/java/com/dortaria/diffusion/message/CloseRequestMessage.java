package com.dortaria.diffusion.message;

/**
 * Asks the other side to close the connection gracefully. It carries no body, so there is one instance.
 */
public final class CloseRequestMessage extends ControlMessage {

    /**
     * The instance.
     */
    public static final CloseRequestMessage INSTANCE = new CloseRequestMessage();

    private CloseRequestMessage() {
    }

    @Override
    public byte getMessageType() {
        return MessageTypes.CLOSE;
    }
}
