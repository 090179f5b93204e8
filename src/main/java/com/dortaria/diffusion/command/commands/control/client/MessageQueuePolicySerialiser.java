/*
 * Encodes a message queue policy as a boolean conflation flag, one byte holding the throttler
 * type's enum ordinal, and a 32-bit throttling limit. readUnchecked reads the three fields in that
 * order and returns them in the private Policy class. The byte depends on the declaration order of
 * the ThrottlerType constants, so both ends must share that order.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.features.control.clients.MessageQueuePolicy;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Writes whether the queue is conflated, then the throttler type and its limit.
 */
@CommandSerialiser(spec = "message-queue-policy", valueType = MessageQueuePolicy.class)
@Immutable
public final class MessageQueuePolicySerialiser extends AbstractSerialiser<MessageQueuePolicy> {

    @SuppressWarnings("deprecation")
    @Override
    public void write(OutputStream out, MessageQueuePolicy value) throws IOException {
        EncodedDataCodec.writeBoolean(out, value.isConflated());
        // The enum is sent by position, not by name, so reordering ThrottlerType's constants
        // changes what every encoded byte means.
        EncodedDataCodec.writeByte(out, (byte) value.getThrottlerType().ordinal());
        EncodedDataCodec.writeInt32(out, value.getThrottlingLimit());
    }

    @SuppressWarnings("deprecation")
    @Override
    protected MessageQueuePolicy readUnchecked(InputStream in) throws IOException {
        final boolean conflated = EncodedDataCodec.readBoolean(in);
        final MessageQueuePolicy.ThrottlerType type =
            MessageQueuePolicy.ThrottlerType.values()[EncodedDataCodec.readByte(in)];
        final int limit = EncodedDataCodec.readInt32(in);
        return new Policy(conflated, type, limit);
    }

    /**
     * Holds the three decoded fields and is the object readUnchecked returns. Its toString lists
     * conflation, type and limit in wire order.
     */
    @Immutable
    private static final class Policy implements MessageQueuePolicy {
        private final boolean conflated;
        private final ThrottlerType type;
        private final int limit;

        Policy(boolean conflated, ThrottlerType type, int limit) {
            this.conflated = conflated;
            this.type = type;
            this.limit = limit;
        }

        @Override
        public ThrottlerType getThrottlerType() {
            return type;
        }

        @Override
        public int getThrottlingLimit() {
            return limit;
        }

        @Override
        public boolean isConflated() {
            return conflated;
        }

        @Override
        public String toString() {
            return "MessageQueuePolicy[conflated=" + conflated + ", " + type + ", " + limit + "]";
        }
    }
}
