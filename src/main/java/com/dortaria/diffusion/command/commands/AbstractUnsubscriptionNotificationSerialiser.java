/*
 * Shared wire format for unsubscription notifications: a 32-bit topic ID followed by one reason
 * byte. Subclasses supply only the converter between reasons and bytes, so the protocol versions
 * differ only in the reason codes they use.
 */
package com.dortaria.diffusion.command.commands;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Common part of serialiser for {@link UnsubscriptionNotification}.
 *
 */
@Immutable
/* package */ abstract class AbstractUnsubscriptionNotificationSerialiser
        extends AbstractSerialiser<UnsubscriptionNotification> {

    /**
     * Set by each protocol subclass; it decides which byte each reason is written as and which
     * reason each byte reads back as.
     */
    private final EnumConverter<Topics.UnsubscribeReason> reasonConverter;

    /**
     * Constructor.
     *
     * @param reasonConverter for {@link Topics.UnsubscribeReason}.
     */
    /* package */ AbstractUnsubscriptionNotificationSerialiser(
            EnumConverter<Topics.UnsubscribeReason> reasonConverter) {
        this.reasonConverter = reasonConverter;
    }

    @Override
    public final void write(
            OutputStream stream,
            UnsubscriptionNotification value) throws IOException {
        // The ID is written before the reason byte, and readUnchecked must consume them in that
        // same order.
        EncodedDataCodec.writeInt32(stream, value.getTopicId());
        // The byte written depends on the subclass mapping. For example, REMOVAL is written as 2
        // under every version shown.
        EncodedDataCodec.writeByte(stream, reasonConverter.toByte(value.getReason()));
    }

    @Override
    protected final UnsubscriptionNotification readUnchecked(InputStream stream) throws IOException {
        // Java evaluates constructor arguments left to right, so the 32-bit ID is read before the
        // reason byte, matching write.
        return new UnsubscriptionNotification(
                EncodedDataCodec.readInt32(stream),
                reasonConverter.fromByte(EncodedDataCodec.readByte(stream)));
    }

}
