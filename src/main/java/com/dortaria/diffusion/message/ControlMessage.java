/*
 * Base for messages that consist only of a type byte and have no body. Subclasses supply
 * getMessageType. The final methods write that byte alone, or with a zero length word for polling,
 * and report a zero body size and a header-only cost.
 */
package com.dortaria.diffusion.message;

import com.dortaria.diffusion.comms.connection.ConnectionInfo;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.utils.io.IOUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * A control message comprising the message type.
 */
public abstract class ControlMessage implements InternalMessage {

    @Override
    public final void write(ByteBuffer buffer, ConnectionInfo connectionInfo) {
        buffer.put(getMessageType());
    }

    @Override
    public final void writeWithPollingHeader(
        OutputStream outputStream, ConnectionInfo connectionInfo) throws IOException {
        // Protocol 12 and later expect the zero length before the type byte, while older versions
        // expect the type byte first, so the order must follow the connection's version.
        if (connectionInfo.getProtocolVersion().isAtLeast(ProtocolVersion.PROTOCOL_12_VERSION)) {
            IOUtils.writeIntBigEndian(outputStream, 0);
            outputStream.write(getMessageType());
        }
        else {
            outputStream.write(getMessageType());
            IOUtils.writeIntBigEndian(outputStream, 0);
        }
    }

    @Override
    public final String toString() {
        return MessageTypes.getMessageTypeName(getMessageType());
    }

    @Override
    public final int reportedSize() {
        // Message with just a header
        return MESSAGE_LENGTH_COST_ESTIMATE;
    }

    @Override
    public final int size(ConnectionInfo connectionInfo) {
        return 0;
    }
}
