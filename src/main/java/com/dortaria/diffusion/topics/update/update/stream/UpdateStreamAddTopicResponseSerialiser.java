/*
 * Converts the reply to an add-topic request to and from a byte stream. The reply is one byte for
 * the creation result, followed by the update stream id encoded by UpdateStreamIdSerialiser. The
 * result byte comes from a fixed two-entry table, and the id's own fields follow it directly.
 */
package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link UpdateStreamAddTopicResponse}.
 *
 */
@CommandSerialiser(
    spec = "update-stream-add-topic-response",
    valueType = UpdateStreamAddTopicResponse.class)
public final class UpdateStreamAddTopicResponseSerialiser extends AbstractSerialiser<UpdateStreamAddTopicResponse> {

    /**
     * bimap registers both directions, so CREATED writes as 0 and a 0 read back gives CREATED,
     * while EXISTS maps to 1. These two results are the only ones given codes here.
     */
    private static final EnumConverter<TopicCreationResult> CONVERTER = new EnumConverter.Builder<>(
        TopicCreationResult.class)
        .bimap(0, TopicCreationResult.CREATED)
        .bimap(1, TopicCreationResult.EXISTS)
        .build();

    /**
     * Encodes the stream id that follows the result byte.
     */
    private final UpdateStreamIdSerialiser updateStreamIdSerialiser;

    /**
     * Constructor.
     *
     * @param updateStreamIdSerialiser The serialiser for update stream ids
     */
    public UpdateStreamAddTopicResponseSerialiser(UpdateStreamIdSerialiser updateStreamIdSerialiser) {
        this.updateStreamIdSerialiser = updateStreamIdSerialiser;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected UpdateStreamAddTopicResponse readUnchecked(InputStream in) throws IOException {
        // The result byte is read first because write puts it before the stream id.
        TopicCreationResult creationResult = CONVERTER.fromByte(EncodedDataCodec.readByte(in));
        // The id's four int32 fields follow the result byte, in the layout
        // UpdateStreamIdSerialiser defines.
        UpdateStreamId streamId = updateStreamIdSerialiser.readUnchecked(in);
        return new UpdateStreamAddTopicResponse(creationResult, streamId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(OutputStream out, UpdateStreamAddTopicResponse value) throws IOException {
        // Converts the creation result to its 0 or 1 code before writing the stream id.
        EncodedDataCodec.writeByte(out, CONVERTER.toByte(value.getCreationResult()));
        updateStreamIdSerialiser.write(out, value.getStreamId());
    }
}
