/*
 * Writes an UpdateTopicRequest as its topic path followed by its update, leaving the update's
 * encoding to the supplied update serialiser, and reads the two back in that same order.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.content.update.UpdateSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link UpdateTopicRequest}.
 *
 */
@Immutable
@CommandSerialiser(spec = "update-topic-request", valueType = UpdateTopicRequest.class)
public final class UpdateTopicRequestSerialiser extends
    AbstractSerialiser<UpdateTopicRequest> {

    /**
     * The same update serialiser handles both directions, so a reader must be given one whose
     * format matches the writer's.
     */
    private final UpdateSerialiser theUpdateSerialiser;

    /**
     * Ctor.
     *
     * @param updateSerialiser {@link UpdateSerialiser}.
     */
    public UpdateTopicRequestSerialiser(UpdateSerialiser updateSerialiser) {
        super();
        theUpdateSerialiser = updateSerialiser;
    }

    @Override
    public void write(OutputStream stream, UpdateTopicRequest item) throws IOException {
        EncodedDataCodec.writeString(stream, item.getTopicPath());
        theUpdateSerialiser.write(stream, item.getUpdate());
    }

    @Override
    protected UpdateTopicRequest readUnchecked(InputStream stream) throws IOException {
        // Arguments are evaluated left to right, so the path is read before the update, just as
        // write puts them on the stream.
        return new UpdateTopicRequest(EncodedDataCodec.readString(stream), theUpdateSerialiser.read(stream));
    }


}
