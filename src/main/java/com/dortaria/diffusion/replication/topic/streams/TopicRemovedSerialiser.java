/*
 * Encodes a topic removed command as its topic ID alone. write sends it as a 32-bit integer and
 * readUnchecked reads it back into a new TopicRemoved, so the two methods must agree on that
 * single field.
 */
package com.dortaria.diffusion.replication.topic.streams;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for the topic removed command message.
 *
 */
@CommandSerialiser(spec = "topic-removed", valueType = TopicRemoved.class)
@Immutable
public final class TopicRemovedSerialiser extends AbstractSerialiser<TopicRemoved> {

    @Override
    public void write(
            OutputStream os,
            TopicRemoved value)
            throws IOException {

        // The ID is the only field on the wire, so anything else added to TopicRemoved would not
        // survive a round trip unless written here and read in the same position.
        EncodedDataCodec.writeInt32(os, value.getTopicId());
    }

    @Override
    public TopicRemoved readUnchecked(InputStream is) throws IOException {
        final int topicId = EncodedDataCodec.readInt32(is);

        return new TopicRemoved(topicId);
    }

}
