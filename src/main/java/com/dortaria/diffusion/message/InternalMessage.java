package com.dortaria.diffusion.message;

import com.dortaria.diffusion.comms.connection.ConnectionInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

/**
 * Representation of a message in the system. Methods in this interface allow
 * the message to be serialised and get information about the message.
 */
public interface InternalMessage {

    /**
     * A nominal number of bytes that length of a message costs.
     */
    public final static int MESSAGE_LENGTH_COST_ESTIMATE = 6;

    /**
     * @return The message type.
     */
    byte getMessageType();

    /**
     * Return an indicative estimate of the cost of persisting the message.
     *
     * <p>
     * This should err on the large side, as filling the queue with
     * small messages up to the queued message limit is preferable that
     * large messages up to the queued byte limit. Includes header.
     *
     * @return Nominal queued message cost.
     */
    int reportedSize();

    /**
     * Return size of the message body excluding length of message header.
     *
     * <p>This should stay constant for the duration of the messages lifetime.
     *
     * @param connectionInfo the connection the message will be sent down,
     * used to determine the appropriate serialisation that will be used.
     * @return the size of the message body, not including the message header.
     *
     */
    int size(ConnectionInfo connectionInfo );

    /**
     * Write message without fragmentation.
     *
     * @param buffer the buffer
     * @param connectionInfo connection info for session that message will
     * be sent down.
     */
    void write(
        ByteBuffer buffer,
        ConnectionInfo connectionInfo)
        throws BufferOverflowException;

    /**
     * Write message with the format expected for polling messages.
     *
     * @param outputStream output stream to write to
     * @param connectionInfo connection info for session that message
     * will be sent down.
     */
    void writeWithPollingHeader(
        OutputStream outputStream,
        ConnectionInfo connectionInfo) throws IOException;
}
