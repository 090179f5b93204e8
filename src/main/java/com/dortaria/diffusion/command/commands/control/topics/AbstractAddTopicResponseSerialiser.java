/*
 * Encodes an AddTopicResponse as a status byte, followed by a fail-reason byte only when the
 * status is FAIL. Status bytes come from one static mapping shared by all subclasses, while each
 * subclass passes in its own fail-reason mapping, so protocol variants can number reasons
 * differently. On read, the non-failure statuses resolve to the shared constant responses and only
 * FAIL builds a new instance.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicAddFailReason;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base serialiser for instances of {@link AddTopicResponse}.
 *
 */
public abstract class AbstractAddTopicResponseSerialiser extends AbstractSerialiser<AddTopicResponse> {
    /**
     * Wire values are OK as 0, OK_CACHED as 1, FAIL as 2 and CACHE_FAILURE as 3. Each bimap links
     * both directions, so this one table drives both write and read.
     */
    private static final EnumConverter<AddTopicResponse.Status> STATUS_CONVERTER =
        new EnumConverter.Builder<AddTopicResponse.Status>(AddTopicResponse.Status.class)
            .bimap(0, AddTopicResponse.Status.OK)
            .bimap(2, AddTopicResponse.Status.FAIL)
            .bimap(3, AddTopicResponse.Status.CACHE_FAILURE)
            .bimap(1, AddTopicResponse.Status.OK_CACHED)
            .build();
    private final EnumConverter<TopicAddFailReason> topicAddFailReasonConverter;

    /**
     * Constructor.
     *
     * @param topicAddFailReasonConverter the converter for fail reasons
     */
    protected AbstractAddTopicResponseSerialiser(EnumConverter<TopicAddFailReason> topicAddFailReasonConverter) {
        this.topicAddFailReasonConverter = topicAddFailReasonConverter;
    }

    @Override
    public void write(OutputStream outputStream, AddTopicResponse topicAddResponse) throws IOException {
        final AddTopicResponse.Status status = topicAddResponse.getStatus();
        EncodedDataCodec.writeByte(outputStream, STATUS_CONVERTER.toByte(status));
        // Only FAIL carries a reason byte, and the reader reads that extra byte only after
        // decoding status 2, so both sides must agree on this condition.
        if (status == AddTopicResponse.Status.FAIL) {
            EncodedDataCodec.writeByte(outputStream, topicAddFailReasonConverter.toByte(topicAddResponse.getFailReason()));
        }
    }

    @Override
    protected AddTopicResponse readUnchecked(InputStream inputStream) throws IOException {
        final AddTopicResponse.Status status = STATUS_CONVERTER.fromByte(EncodedDataCodec.readByte(inputStream));
        switch (status) {
            // A decoded CACHE_FAILURE status is returned as the RECACHE constant, which holds that
            // same status.
            case CACHE_FAILURE:
                return AddTopicResponse.RECACHE;
            case OK:
                return AddTopicResponse.OK;
            case OK_CACHED:
                return AddTopicResponse.OK_CACHED;
            case FAIL:
                // The reason byte is read only here, immediately after the status byte, matching
                // where write placed it.
                return new AddTopicResponse(topicAddFailReasonConverter.fromByte(EncodedDataCodec.readByte(inputStream)));
            default:
                throw new IOException("Unexpected status");
        }

    }
}
