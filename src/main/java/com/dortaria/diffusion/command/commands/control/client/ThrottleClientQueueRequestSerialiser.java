/*
 * Adds the throttling fields to the wire form of a client-queue throttle request, after the
 * session id that the superclass handles. completeWrite writes one byte for the throttler type,
 * then a 32-bit limit. completeRead is given the session id already decoded, reads the same two
 * values in the same order and builds the request from all three.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.features.control.clients.MessageQueuePolicy.ThrottlerType;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * The serialiser for the {@link ThrottleClientQueueRequest} class.
 *
 */
@CommandSerialiser(
    spec = "throttle-client-queue-request",
    valueType = ThrottleClientQueueRequest.class)
@Immutable
public final class ThrottleClientQueueRequestSerialiser
        extends AbstractSessionIdRequestSerialiser<ThrottleClientQueueRequest> {
    /**
     * Maps each of the five throttler types to a fixed byte in both directions, so writing and
     * reading share one table. These byte values are the wire format, so changing one means
     * changing both ends.
     */
    static final EnumConverter<ThrottlerType> THROTTLER_TYPE_CONVERTER =
            new EnumConverter.Builder<>(ThrottlerType.class)
                    .bimap((byte) 0, ThrottlerType.UNTHROTTLED)
                    .bimap((byte) 1, ThrottlerType.MESSAGES_PER_SECOND)
                    .bimap((byte) 2, ThrottlerType.BYTES_PER_SECOND)
                    .bimap((byte) 3, ThrottlerType.MESSAGE_INTERVAL)
                    .bimap((byte) 4, ThrottlerType.BUFFER_INTERVAL)
                    .build();

    /**
     * Constructor.
     *
     * @param sSerialiser
     *            a serialiser for sessions.
     */
    public ThrottleClientQueueRequestSerialiser(
            final SessionIdSerialiser sSerialiser) {
        super(sSerialiser);
    }

    @Override
    protected void completeWrite(
            final OutputStream output,
            final ThrottleClientQueueRequest object)
                    throws IOException {

        // The type byte comes first. For example, MESSAGES_PER_SECOND with a limit of 100 is
        // written as byte 1 followed by the 32-bit value 100.
        EncodedDataCodec.writeByte(output, THROTTLER_TYPE_CONVERTER.toByte(
                object.getThrottlerType()));
        EncodedDataCodec.writeInt32(output, object.getThrottlingLimit());
    }

    @Override
    protected ThrottleClientQueueRequest completeRead(
            final InputStream input,
            final InternalSessionId sessionId)
                    throws IOException {

        final ThrottlerType throttlerType =
                THROTTLER_TYPE_CONVERTER.fromByte(
                        EncodedDataCodec.readByte(input));
        // The limit is read after the type byte, matching the order completeWrite uses.
        final int throttlingLimit = EncodedDataCodec.readInt32(input);
        return new ThrottleClientQueueRequest(
                sessionId,
                throttlerType,
                throttlingLimit);
    }
}
