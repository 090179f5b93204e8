/*
 * Writes and reads the wire form of an AddTopicRequest as a fixed sequence. The sequence is the
 * topic path string, a 32-bit reference, the topic details via the injected details serialiser,
 * then a one-byte flag followed by the content only when the flag is 1. The read side consumes the
 * fields in exactly the write order, so the two methods must change together. Subclasses only
 * choose which details and content serialisers to pass in, because write and readUnchecked are
 * final and every subclass shares this layout.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.content.ContentSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * {@link Serialiser} for instances of {@link AddTopicRequest}.
 *
 */
@Immutable
/* package */ abstract class AbstractAddTopicRequestSerialiser extends AbstractSerialiser<AddTopicRequest> {

    /**
     * Supplied by the subclass, so the details encoding can vary between protocol variants while
     * the surrounding field layout stays fixed.
     */
    private final Serialiser<InternalTopicDetails> theTopicDetailsSerialiser;
    private final ContentSerialiser theContentSerialiser;

    /**
     * Constructor.
     *
     * @param topicDetailsSerialiser the serialiser for topic details
     * @param contentSerialiser the serialiser for content
     */
    /* package */  AbstractAddTopicRequestSerialiser(
        final Serialiser<InternalTopicDetails> topicDetailsSerialiser,
        final ContentSerialiser contentSerialiser) {

        theTopicDetailsSerialiser = topicDetailsSerialiser;
        theContentSerialiser = contentSerialiser;
    }

    @Override
    public final void write(OutputStream outputStream, AddTopicRequest addTopicRequest) throws IOException {
        // The field order here is the wire contract: readUnchecked reads path, reference and
        // details in this same order before looking for the content flag.
        EncodedDataCodec.writeString(outputStream, addTopicRequest.getTopicPath());
        EncodedDataCodec.writeInt32(outputStream, addTopicRequest.getReference());
        theTopicDetailsSerialiser.write(outputStream, addTopicRequest.getTopicDetails());

        final Content content = addTopicRequest.getContent();
        // Null content is encoded as a single 0 byte with nothing after it, while non-null content
        // is encoded as a 1 byte followed by the serialised content.
        if (content == null) {
            EncodedDataCodec.writeByte(outputStream, (byte) 0);
        } else {
            EncodedDataCodec.writeByte(outputStream, (byte) 1);
            theContentSerialiser.write(outputStream, content);
        }
    }

    @Override
    protected final AddTopicRequest readUnchecked(InputStream inputStream) throws IOException {
        final String topicPath = EncodedDataCodec.readString(inputStream);
        final int detailsReference = EncodedDataCodec.readInt32(inputStream);
        final InternalTopicDetails topicDetails = theTopicDetailsSerialiser.read(inputStream);
        final byte contentOption = EncodedDataCodec.readByte(inputStream);
        final Content content;
        // Only 0 and 1 are accepted. Any other flag byte means the stream is out of step, so
        // reading stops with an IOException rather than guessing whether content follows.
        if (contentOption == 1) {
            content = theContentSerialiser.read(inputStream);
        } else if (contentOption == 0) {
            content = null;
        } else {
            throw new IOException("Invalid content option value");
        }

        return new AddTopicRequest(topicPath, detailsReference, topicDetails, content);
    }
}
