/*
 * Serialises a CheckTopicRemovalStatusResponse as the satisfied flag followed by the subscriber
 * count as a 32-bit integer. readUnchecked reads the two fields in the same order and always
 * builds a new instance.
 */
package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Check topic removal status response serialiser.
 */
@Immutable
@CommandSerialiser(
        spec = "check-topic-removal-status-response",
        valueType = CheckTopicRemovalStatusResponse.class)
public final class CheckTopicRemovalStatusResponseSerialiser extends AbstractSerialiser<CheckTopicRemovalStatusResponse> {

    @Override
    public void write(
            OutputStream outputStream,
            CheckTopicRemovalStatusResponse response) throws IOException {

        EncodedDataCodec.writeBoolean(outputStream, response.isSatisfied());
        EncodedDataCodec.writeInt32(outputStream, response.getNumberOfSubscribers());
    }

    @Override
    protected CheckTopicRemovalStatusResponse readUnchecked(InputStream inputStream) throws IOException {
        boolean isSatisfied = EncodedDataCodec.readBoolean(inputStream);
        int numberOfSubscribers = EncodedDataCodec.readInt32(inputStream);
        // A decoded false, 0 pair is a new object, not the NOT_SATISFIED constant. It still equals
        // that constant, because equals compares only the two values.
        return new CheckTopicRemovalStatusResponse(isSatisfied, numberOfSubscribers);
    }
}
