/*
 * Encodes a session filter and topic selector pair as two consecutive strings, filter first, and
 * decodes them back in the same order into a new SessionFilterAndTopicSelector.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for SessionFilterAndTopicSelector
 *
 */
@CommandSerialiser(spec = "filter-and-selector",
            valueType=SessionFilterAndTopicSelector.class)
@Immutable
public final class SessionFilterAndTopicSelectorSerialiser extends
        AbstractSerialiser<SessionFilterAndTopicSelector> {

    @Override
    protected SessionFilterAndTopicSelector readUnchecked(final InputStream in)
            throws IOException {
        // The first string read is the filter and the second the selector expression, mirroring
        // write; swapping either side would silently exchange the two values.
        final String sessionFilter = EncodedDataCodec.readString(in);
        final String selectorExpression = EncodedDataCodec.readString(in);
        return new SessionFilterAndTopicSelector(
                sessionFilter, selectorExpression);
    }

    @Override
    public void write(final OutputStream out,
            final SessionFilterAndTopicSelector instance) throws IOException {
        EncodedDataCodec.writeString(out, instance.getSessionFilter());
        EncodedDataCodec.writeString(out, instance.getSelectorExpression());
    }

}
