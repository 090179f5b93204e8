/*
 * Serialises a CheckTopicRemovalStatusRequest as the topic path string followed by the
 * checks-subscriptions flag. readUnchecked reads the two fields in the same order that write puts
 * them on the stream.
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
 * Check topic removal status serialiser.
 */
@Immutable
@CommandSerialiser(
        spec = "check-topic-removal-status-request",
        valueType = CheckTopicRemovalStatusRequest.class)
public final class CheckTopicRemovalStatusRequestSerialiser extends AbstractSerialiser<CheckTopicRemovalStatusRequest> {

    @Override
    public void write(
            OutputStream outputStream,
            CheckTopicRemovalStatusRequest request) throws IOException {
        EncodedDataCodec.writeString(outputStream, request.getPath());
        EncodedDataCodec.writeBoolean(outputStream, request.checksSubscriptions());
    }

    @Override
    protected CheckTopicRemovalStatusRequest readUnchecked(
            InputStream inputStream) throws IOException {
        // The path comes first because write emits it before the boolean, and a change to the
        // order of one method must be made in the other as well.
        final String path = EncodedDataCodec.readString(inputStream);
        boolean flag = EncodedDataCodec.readBoolean(inputStream);
        return new CheckTopicRemovalStatusRequest(path, flag);
    }
}
