/*
 * Encodes an update as a zero byte, an action byte and the content as written by the
 * ContentSerialiser, and reads it back into a ContentUpdate. The action byte comes from one fixed
 * two-way table, so both directions agree on the mapping.
 */
package com.dortaria.diffusion.content.update;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.content.ContentSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Polymorphic serialiser for {@link Update}s.
 *
 */
@CommandSerialiser(spec = "update", valueType = Update.class)
public class UpdateSerialiser extends AbstractSerialiser<Update> {

    /**
     * UPDATE, REPLACE and APPLY map to 0, 1 and 2; for example, REPLACE is written as 0, then 1,
     * then the content's own 0 byte and byte array.
     */
    private static final EnumConverter<ContentUpdate.Action> ACTION_CONVERTER =
            new EnumConverter.Builder<ContentUpdate.Action>(ContentUpdate.Action.class)
                    .bimap((byte) 0, ContentUpdate.Action.UPDATE)
                    .bimap((byte) 1, ContentUpdate.Action.REPLACE)
                    .bimap((byte) 2, ContentUpdate.Action.APPLY)
                    .build();

    private final ContentSerialiser theContentSerialiser;

    /**
     * Construct this serialiser instance with a {@link ContentSerialiser} for serializing {@link ContentUpdate}'s.
     *
     * @param contentSerialiser
     *            to use when serializing {@link ContentUpdate}'s.
     */
    public UpdateSerialiser(ContentSerialiser contentSerialiser) {
        theContentSerialiser = contentSerialiser;
    }

    @Override
    public void write(OutputStream stream, Update value) throws IOException {
        EncodedDataCodec.writeByte(stream, (byte) 0);
        // Only ContentUpdate is handled; any other Update implementation fails this cast with a
        // ClassCastException.
        ContentUpdate update = (ContentUpdate) value;
        EncodedDataCodec.writeByte(stream, ACTION_CONVERTER.toByte(update.getAction()));
        theContentSerialiser.write(stream, update.getContent());
    }

    @Override
    protected Update readUnchecked(InputStream stream) throws IOException {
        // The first byte is skipped without checking it, matching the constant written by write.
        EncodedDataCodec.readByte(stream);
        return new ContentUpdate(ACTION_CONVERTER.fromByte(EncodedDataCodec.readByte(stream)),
                theContentSerialiser.read(stream));
    }

}
