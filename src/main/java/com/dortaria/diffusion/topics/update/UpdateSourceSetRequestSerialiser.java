package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link UpdateSourceSetRequest}.
 *
 */
@Immutable
@CommandSerialiser(
    spec="update-source-set-request",
    valueType=UpdateSourceSetRequest.class)
public final class UpdateSourceSetRequestSerialiser
            extends AbstractSerialiser<UpdateSourceSetRequest> {

    private final ConversationIdSerialiser theConversationIdSerialiser;

    public UpdateSourceSetRequestSerialiser(ConversationIdSerialiser serialiser)
    {
        theConversationIdSerialiser= serialiser;
    }

    /**
     * Serialise an {@link UpdateSourceSetRequest}.
     *
     * @param stream {@link OutputStream} the Object will be written to
     *
     * @param toWrite {@link UpdateSourceSetRequest} the Object to be written to the stream
     *
     * @throws IOException
     */
    @Override
    public void write(final OutputStream stream, final UpdateSourceSetRequest toWrite) throws IOException
    {
        // Fields are written in the same order readUnchecked reads them: conversation id, topic
        // path, then the length-prefixed value. Reordering either side breaks the wire format.
        theConversationIdSerialiser.write(stream, toWrite.getConversationId());
        EncodedDataCodec.writeString(stream, toWrite.getTopicPath());

        final IBytes value= toWrite.getValue();

        // The value is framed as a 32-bit length followed by its raw bytes, so the reader knows
        // where it ends. An empty value is written as length 0 with no bytes after it.
        EncodedDataCodec.writeInt32(stream, value.length());
        value.copyTo(stream);
    }

    /**
     * Deserialise a {@link UpdateSourceSetRequest} from an {@link InputStream}.
     *
     * @param is {@link InputStream} to read the Object from
     *
     * @return {@link UpdateSourceSetRequest} the Object read from the stream, not null
     *
     */
    @Override
    protected UpdateSourceSetRequest readUnchecked(final InputStream is) throws IOException
    {
        // Java evaluates the constructor arguments left to right, so the stream is read in the
        // same order write produced it.
        return new UpdateSourceSetRequest(
            theConversationIdSerialiser.read(is),       // ConversationId
            EncodedDataCodec.readString(is),            // topic path
            new ArrayIBytes(                            // new value
                EncodedDataCodec.readByteArray(is)));
    }
}
