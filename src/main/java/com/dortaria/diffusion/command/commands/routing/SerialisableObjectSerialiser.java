/*
 * Encodes a SerialisableObject as its key, then its creator string, then its serialised-form
 * bytes, and reads that same sequence back into a new object. The key part is handled by the
 * SerialisableKeySerialiser passed in at construction, so both directions share one key layout.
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
 * Serialiser for {@link SerialisableObject} type.
 *
 */
@CommandSerialiser(
    valueType = SerialisableObject.class,
    spec = "serialisable-object")
@Immutable
public final class SerialisableObjectSerialiser extends AbstractSerialiser<SerialisableObject> {
    /**
     * Writes and reads the leading type byte and name of every object, and is also handed out
     * through getKeySerialiser.
     */
    private final SerialisableKeySerialiser keySerialiser;

    /**
     * Create {@link SerialisableObjectSerialiser}.
     *
     * @param keySerialiser
     *            for {@link SerialisableKey}.
     */
    public SerialisableObjectSerialiser(SerialisableKeySerialiser keySerialiser) {
        this.keySerialiser = keySerialiser;
    }

    @Override
    public void write(OutputStream stream, SerialisableObject object) throws IOException {
        keySerialiser.write(stream, object.getKey());
        EncodedDataCodec.writeString(stream, object.getCreator());
        // The form is written from the stored UTF-8 bytes, so no string conversion happens on the
        // write path.
        EncodedDataCodec.writeByteArray(stream, object.getSerialisedFormBytes());
    }

    @Override
    @SuppressWarnings("unused")
    protected SerialisableObject readUnchecked(InputStream stream) throws IOException {
        // Arguments are evaluated left to right, so key, creator and form are consumed in the
        // order write emitted them. The byte-array constructor keeps the form as read.
        return new SerialisableObject(
            keySerialiser.read(stream),
            EncodedDataCodec.readString(stream),
            EncodedDataCodec.readByteArray(stream));
    }

    /**
     * Returns the key serialiser.
     *
     * @return the key serialiser.
     */
    public SerialisableKeySerialiser getKeySerialiser() {
        return keySerialiser;
    }
}
